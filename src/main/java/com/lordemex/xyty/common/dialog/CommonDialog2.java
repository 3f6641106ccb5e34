/*
 * Shows a title, a message and cancel and sure buttons from base_dialog_common. Each button
 * dismisses until a SureOrCancelListener is set; after that, the listener gets the tap instead.
 */
package com.lordemex.xyty.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.R;

/**
 * A confirmation with a title (hidden when empty), a message, and cancel / sure buttons.
 */
public class CommonDialog2 extends Dialog {

    private SureOrCancelListener listener;

    public CommonDialog2(@NonNull Context context, String title, String content) {
        super(context);
        setContentView(R.layout.base_dialog_common);
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        // A null or empty title hides the title view, so only the message shows.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        // With a listener set, the dialog stays open unless the listener dismisses it.
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.dialog_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            } else {
                dismiss();
            }
        });
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the button on each call, since this class keeps no field for it.
     */
    public void setSureText(String text) {
        ((Button) findViewById(R.id.dialog_sure)).setText(text);
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
