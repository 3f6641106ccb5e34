package com.lordemex.xyty.manager;

/** Usage reporting for the length of the main screen (started with it, stopped when it closes). */
public class BehaviorReportManger {

    private static final BehaviorReportManger INSTANCE = new BehaviorReportManger();

    private boolean started;

    public static BehaviorReportManger g() {
        return INSTANCE;
    }

    public void k() {
        started = true;
    }

    public void f() {
        started = false;
    }
}
