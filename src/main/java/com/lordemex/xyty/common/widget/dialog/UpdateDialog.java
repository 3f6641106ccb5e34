/*
 * A Dialog that shows a PkgInfo's title and message and forwards button taps to a
 * SureOrCancelListener set after construction. The force flag, captured by both click handlers,
 * decides whether cancel is shown and whether back or outside taps can close the dialog. It also
 * decides whether sure closes it.
 */
package com.lordemex.xyty.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.common.update.PkgInfo;

/**
 * Tells about a new version (the package's title and message); sure / cancel go to the listener. A forced
 * update has no cancel button and cannot be dismissed.
 */
public class UpdateDialog extends Dialog {

    private SureOrCancelListener listener;
    private final TextView sureButton;

    public UpdateDialog(@NonNull Context context, PkgInfo pkgInfo, boolean force) {
        super(context);
        setContentView(R.layout.base_dialog_common);
        ((TextView) findViewById(R.id.dialog_title)).setText(pkgInfo.getTitle());
        ((TextView) findViewById(R.id.dialog_content)).setText(pkgInfo.getMsg());
        View cancel = findViewById(R.id.dialog_cancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        // With force, back and outside taps are ignored too, so none of the dialog's own controls
        // close it.
        setCancelable(!force);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        sureButton = findViewById(R.id.dialog_sure);
        sureButton.setOnClickListener(v -> {
            // A forced dialog stays open after sure, so it is still shown while the listener
            // handles the update.
            if (!force) {
                dismiss();
            }
            if (listener != null) {
                listener.sure();
            }
        });
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public void setSureText(String text) {
        sureButton.setText(text);
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
