package com.lordemex.xyty.baselib.api.data;

/** Extra information of a soccer season standing (season/extend). */
public class IntegralAppendInfo {
}
