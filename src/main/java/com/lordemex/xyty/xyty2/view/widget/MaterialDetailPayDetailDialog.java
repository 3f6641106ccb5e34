/*
 * Lists purchases in a scrolling vertical layout: a title line with the buyer count and the
 * currency, then one line per purchase with nickname and date. setData rebuilds the list from
 * scratch on each call, so the same dialog can be filled again with fresh data.
 */
package com.lordemex.xyty.xyty2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordemex.xyty.xyty2.model.entity.MaterialBuy;

import java.util.List;

/** Shows the author who bought the material: one line per buyer. */
public class MaterialDetailPayDetailDialog extends Dialog {
    private final LinearLayout listLayout;

    public MaterialDetailPayDetailDialog(Activity activity) {
        super(activity);
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        listLayout.setPadding(pad, pad, pad, pad);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(listLayout);
        setContentView(scrollView);
    }

    public void setData(List<MaterialBuy> buyList, String payType) {
        listLayout.removeAllViews();
        TextView title = new TextView(getContext());
        // payType "1" gives 球票 and any other value, null included, gives 球钻; buyList must be
        // non-null because its size is read here.
        title.setText(buyList.size() + "人付款（" + ("1".equals(payType) ? "球票" : "球钻") + "）");
        listLayout.addView(title);
        for (MaterialBuy buy : buyList) {
            TextView line = new TextView(getContext());
            // A null date shows as nothing rather than the text "null".
            line.setText(buy.getNickname() + "  " + (buy.getCreatedDate() == null ? "" : buy.getCreatedDate()));
            listLayout.addView(line);
        }
    }
}
