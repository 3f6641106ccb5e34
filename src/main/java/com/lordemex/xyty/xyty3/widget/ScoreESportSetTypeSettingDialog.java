/*
 * Offers two options for the score layout; tapping one saves the choice, posts it on the event bus
 * and closes the dialog.
 */
package com.lordemex.xyty.xyty3.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.manager.MatchNoticeManager;

/**
 * Picks the score typesetting, professional (vertical) or traditional (horizontal); the pick is
 * saved and posted on KEY_change_esport_Typesetting.
 */
public class ScoreESportSetTypeSettingDialog extends Dialog {
    public ScoreESportSetTypeSettingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // true marks the professional option and false the traditional one; this flag is what gets
        // saved and posted.
        content.addView(option(context, "专业竖版", true));
        content.addView(option(context, "传统横版", false));
        setContentView(content);
    }

    private TextView option(Context context, String text, boolean professional) {
        TextView option = new TextView(context);
        option.setText(text);
        option.setPadding(48, 36, 48, 36);
        option.setOnClickListener(v -> {
            // Saved before posting, so receivers of KEY_change_esport_Typesetting that read
            // MatchNoticeManager already see the new value.
            MatchNoticeManager.setProfessionalTypesetting(professional);
            LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(professional);
            dismiss();
        });
        return option;
    }
}
