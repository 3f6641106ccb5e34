/*
 * Lists the notice scopes from MatchNoticeManager as tappable rows. A tap saves that scope's
 * index, passes its text to the listener if one is set, then closes the dialog.
 */
package com.lordemex.xyty.xyty3.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.manager.MatchNoticeManager;

/**
 * Picks which matches notify (all or followed); the pick is saved, its text handed to the
 * listener, and the dialog closes.
 */
public class ScoreEsportSetMatchRemainDialog extends Dialog {
    public interface OnScopeListener {
        void onScope(String text);
    }

    private OnScopeListener listener;

    public ScoreEsportSetMatchRemainDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        String[] scopes = MatchNoticeManager.getNotifScopes();
        for (int i = 0; i < scopes.length; i++) {
            // The index is copied into a final local so each row's lambda keeps its own scope.
            int scope = i;
            TextView option = new TextView(activity);
            option.setText(scopes[i]);
            option.setPadding(48, 36, 48, 36);
            option.setOnClickListener(v -> {
                MatchNoticeManager.setNotifScope(scope);
                // The listener is optional and read at tap time, so calling setListener any time
                // before a tap is enough.
                if (listener != null) {
                    listener.onScope(MatchNoticeManager.getNotifScopeText(scope));
                }
                dismiss();
            });
            content.addView(option);
        }
        setContentView(content);
    }

    public void setListener(OnScopeListener listener) {
        this.listener = listener;
    }
}
