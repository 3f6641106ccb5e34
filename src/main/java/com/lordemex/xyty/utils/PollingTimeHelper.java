package com.lordemex.xyty.utils;

/** The polling of the live lists: started by the main screen (e(interval)), stopped when it closes (g()). */
public class PollingTimeHelper {

    public static final PollingTimeHelper a = new PollingTimeHelper();

    private int interval;

    public void e(int interval) {
        this.interval = interval;
    }

    public void g() {
        interval = 0;
    }
}
