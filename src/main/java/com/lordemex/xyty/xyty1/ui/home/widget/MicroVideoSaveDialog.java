/*
 * A dialog whose only content is a padded text line. Callers push the saving percentage through
 * setProgress.
 */
package com.lordemex.xyty.xyty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordemex.xyty.xyty1.R;

/** Shows how far saving a video has come, in percent. */
public class MicroVideoSaveDialog extends Dialog {

    private final TextView progressText;

    public MicroVideoSaveDialog(@NonNull Context context) {
        super(context);
        progressText = new TextView(context);
        progressText.setPadding(60, 40, 60, 40);
        setContentView(progressText);
    }

    public void setProgress(int progress) {
        // The progress is used as given, with no clamping. For example, 42 becomes the format
        // argument of video_saving.
        progressText.setText(getContext().getString(R.string.video_saving, progress));
    }
}
