package com.lordemex.xyty.common.manager;

import android.app.Activity;

/** The floating topic entry over the main screen: shown on some tabs, hidden on others. */
public class TopicFloatManager {

    private final Activity activity;
    private boolean shown;

    public TopicFloatManager(Activity activity) {
        this.activity = activity;
    }

    /** Hides the entry. */
    public void y() {
        shown = false;
    }

    /** Shows the entry. */
    public void n() {
        shown = true;
    }
}
