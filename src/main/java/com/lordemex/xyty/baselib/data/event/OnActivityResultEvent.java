package com.lordemex.xyty.baselib.data.event;

import android.content.Intent;

/** An activity result the main screen relays on "KEY_ON_ACTIVITY_RESULT_EVENT". */
public class OnActivityResultEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
