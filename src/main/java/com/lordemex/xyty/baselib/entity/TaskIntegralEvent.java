package com.lordemex.xyty.baselib.entity;

/** Asks the main screen to show the tab named type (posted on "KEY_TASK_INTEGRAL_EVENT"). */
public class TaskIntegralEvent {

    public String type;
}
