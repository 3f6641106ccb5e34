/*
 * A Dialog that fills its layout with a title and a message and turns each of its two buttons into
 * one close call. Both buttons dismiss the dialog and then report to the listener with true for
 * sure or false for cancel.
 */
package com.lordemex.xyty.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.R;

/**
 * Asks to confirm: the listener gets the dialog and whether sure (true) or cancel (false) was tapped,
 * and the dialog closes either way.
 */
public class ConfirmCancleDialog extends Dialog {

    public ConfirmCancleDialog(@NonNull Context context, String title, String content, OnCloseListener listener) {
        super(context);
        setContentView(R.layout.base_dialog_common);
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        // An empty or null title hides the title view entirely.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> close(listener, false));
        findViewById(R.id.dialog_sure).setOnClickListener(v -> close(listener, true));
    }

    private void close(OnCloseListener listener, boolean confirm) {
        // Dismissal comes before the callback, so the listener sees a closed dialog; with a null
        // listener the dialog just closes.
        dismiss();
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
