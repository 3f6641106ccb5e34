/*
 * Shows one check box per entry of MatchNoticeManager.EVENT_PUSHES; each box starts from the
 * stored setting for its index and saves back to it.
 */
package com.lordemex.xyty.xyty3.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lordemex.xyty.manager.MatchNoticeManager;

/**
 * Switches the event pushes (match start, match end) on and off, saved at once.
 */
public class ScoreEsportPushDialog extends Dialog {
    public ScoreEsportPushDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < MatchNoticeManager.EVENT_PUSHES.length; i++) {
            // A copy of i is needed because the listener lambda can only capture an effectively
            // final variable.
            int index = i;
            CheckBox box = new CheckBox(activity);
            box.setText(MatchNoticeManager.EVENT_PUSHES[i]);
            box.setChecked(MatchNoticeManager.isEventPushEnabled(i));
            box.setOnCheckedChangeListener((v, checked) -> MatchNoticeManager.setEventPushEnabled(index, checked));
            content.addView(box);
        }
        setContentView(content);
    }

    public String getCountText() {
        // Enabled count from MatchNoticeManager over the length of EVENT_PUSHES; with one of two
        // entries on, this gives 1/2.
        return MatchNoticeManager.getEventPushCount() + "/" + MatchNoticeManager.EVENT_PUSHES.length;
    }
}
