/*
 * Shows a caller-given title and message in the video_dialog_delete layout and passes the Cancel
 * and Sure taps to a listener. Neither button dismisses the dialog itself, so the listener has to
 * close it.
 */
package com.lordemex.xyty.xyty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordemex.xyty.xyty1.R;

/** Asks to confirm deleting one's own video. */
public class DeleteMicroVideoDialog extends Dialog {

    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    private final String title;
    private final String content;
    /**
     * The listener is optional and may be set before or after showing, because the click handlers
     * read it at tap time. With none set, taps do nothing.
     */
    private SureOrCancelListener listener;

    public DeleteMicroVideoDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are filled in onCreate, which runs when the dialog is first shown. The title
        // and content therefore come only from the constructor.
        setContentView(R.layout.video_dialog_delete);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDialogContent)).setText(content);
        findViewById(R.id.tvDialogCancel).setOnClickListener(v -> {
            if (listener != null) listener.cancel();
        });
        findViewById(R.id.tvDialogSure).setOnClickListener(v -> {
            if (listener != null) listener.sure();
        });
    }
}
