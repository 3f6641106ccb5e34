/*
 * Shows a non-cancelable ProgressDialog and returns it, so the caller can later pass it to
 * dismiss, which ignores null and already hidden dialogs.
 */
package com.lordemex.xyty.xyty1.ui.home.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/** A modal progress dialog with a message. */
public class ProgressDialogUtil {

    public static ProgressDialog showProgress(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
