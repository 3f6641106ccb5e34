/*
 * Builds a message dialog from base_dialog_common with its title hidden. The constructor wires
 * both buttons. Until setSureOrCancelListener is called, each button just dismisses; after that,
 * the listener gets the tap instead.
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
 * A message with a sure button (its text given, or the default) and a cancel button; single = sure alone.
 */
public class CommonDialog extends Dialog {

    /**
     * Kept as fields so setSureText and setCancelText can relabel them after construction.
     */
    private final Button sureButton;
    private final Button cancelButton;
    private SureOrCancelListener listener;

    public CommonDialog(@NonNull Context context, String sureText, String content) {
        this(context, sureText, content, false);
    }

    public CommonDialog(@NonNull Context context, String sureText, String content, boolean single) {
        super(context);
        setContentView(R.layout.base_dialog_common);
        // This dialog never shows the layout's title, whatever the layout sets.
        findViewById(R.id.dialog_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        sureButton = findViewById(R.id.dialog_sure);
        // A null or empty sureText keeps the layout's own button text.
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        cancelButton = findViewById(R.id.dialog_cancel);
        // With single true the cancel button is gone, so sure is the only way out apart from back
        // or a tap outside.
        cancelButton.setVisibility(single ? View.GONE : View.VISIBLE);
        // Once a listener is set, tapping does not dismiss, so the listener must call dismiss
        // itself.
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        // Same rule as cancel: a listener takes over, and the dismiss happens only without one.
        sureButton.setOnClickListener(v -> {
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

    public void setSureText(String text) {
        sureButton.setText(text);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
