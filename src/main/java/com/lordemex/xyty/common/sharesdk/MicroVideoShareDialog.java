/*
 * Builds a share menu dialog in code as a vertical column of buttons: Share first, then the
 * optional items. Share dismisses the dialog, opens ShareSdkUtils.share and posts the video id on
 * the KEY_MICRO_SHARE_STATISTICS event-bus channel. Every other button dismisses the dialog and
 * reports its type code to the listener, which does the actual work.
 */
package com.lordemex.xyty.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.xyty1.R;

/**
 * The share menu of a short video: share, and the other items (6 favourite, 7 save, 8 report, 9 delete, the
 * last one only for one's own video), which go to the listener.
 */
public class MicroVideoShareDialog extends Dialog {

    public interface OnOtherItemClickLister {
        void onOtherItemClick(int type, android.view.View view);
    }

    public MicroVideoShareDialog(final Activity activity, final ShareSdkParamBean bean, boolean isSelf,
                                 boolean isHideReport, boolean isFavorite, final OnOtherItemClickLister listener) {
        super(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        addItem(panel, R.id.share_item_share, R.string.video_share, v -> {
            dismiss();
            ShareSdkUtils.share(activity, bean);
            // The posted id comes from bean.getVideoId(), which is null unless it was set.
            LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).post(bean.getVideoId());
        });
        // Each row holds {type code, view id, label}; the favourite label switches on isFavorite.
        int[][] items = {{6, R.id.share_item_favorite, isFavorite ? R.string.video_favorite_cancel : R.string.video_favorite},
                {7, R.id.share_item_save, R.string.video_save},
                {8, R.id.share_item_report, R.string.video_report},
                {9, R.id.share_item_delete, R.string.video_delete}};
        for (final int[] item : items) {
            // Example: with isSelf false and isHideReport true, only favourite (6) and save (7)
            // remain.
            if ((item[0] == 8 && isHideReport) || (item[0] == 9 && !isSelf)) {
                continue;
            }
            addItem(panel, item[1], item[2], v -> {
                dismiss();
                // The dialog is dismissed first; with a null listener these buttons only close the
                // menu.
                if (listener != null) listener.onOtherItemClick(item[0], v);
            });
        }
        setContentView(panel);
    }

    /**
     * text is a string resource id; the view id lets callers find each item.
     */
    private void addItem(LinearLayout panel, int id, int text, android.view.View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(click);
        panel.addView(button);
    }
}
