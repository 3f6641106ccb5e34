/*
 * Shows a vertical column of text rows, one for each ReportAuthorReason, rebuilt on every
 * setReasonList call. A tap hands the listener the reason at that row's position and the position
 * itself. The listener is read at tap time, so it can be set before or after the list.
 */
package com.lordemex.xyty.xyty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.common.widget.DialogInterface;
import com.lordemex.xyty.xyty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

/** Lists the reasons one may report an author for; picking one goes to the listener. */
public class TipOffDialog extends Dialog {
    private final LinearLayout layout;
    /**
     * Starts empty, so getReasonList returns a list before any setReasonList call.
     */
    private List<ReportAuthorReason> reasonList = new ArrayList<>();
    private DialogInterface<ReportAuthorReason> listener;

    public TipOffDialog(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    public List<ReportAuthorReason> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReportAuthorReason> reasons) {
        reasonList = reasons;
        // Old rows are cleared first so repeated calls don't stack duplicates; reasons must not be
        // null, and an empty list leaves no rows.
        layout.removeAllViews();
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < reasons.size(); i++) {
            final int position = i;
            TextView view = new TextView(getContext());
            view.setText(reasons.get(i).getReason());
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(reasonList.get(position), position);
                }
            });
            layout.addView(view);
        }
    }

    public void setOnItemClickListener(DialogInterface<ReportAuthorReason> listener) {
        this.listener = listener;
    }
}
