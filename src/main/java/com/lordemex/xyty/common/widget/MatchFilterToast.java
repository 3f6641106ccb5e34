package com.lordemex.xyty.common.widget;

import android.app.Activity;
import android.widget.Toast;

/** The short notice the main screen shows for "MAIN_TOAST_TIP". */
public class MatchFilterToast {

    private Toast toast;

    public void a(Activity activity, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
