/*
 * Turns a filter group into one toggle row per item plus a final confirm row. items and itemViews
 * are filled in step, so index i in one matches index i in the other. Tapping a row only flips its
 * selected state; the confirm row asks the inherited listener to close with a reload, and
 * getCurrentSelects then gathers the ids of the selected rows in item order. Calling setSubFilter
 * again drops every row and any earlier picks.
 */
package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.MaterialFilterGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The football sub-filter: the leagues of the filter group as toggles, and a confirm button that
 * closes the panel asking for a reload.
 */
public class MaterialAllView extends BaseFilterView {
    /**
     * The confirm row is in neither list, so once a group is set the child count is items.size() +
     * 1.
     */
    private final List<MaterialFilterGroup.Item> items = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();

    public MaterialAllView(Context context) {
        this(context, null);
    }

    public MaterialAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasSubFilter() {
        return !items.isEmpty();
    }

    public void setSubFilter(MaterialFilterGroup group) {
        removeAllViews();
        items.clear();
        itemViews.clear();
        // A null group or item list leaves the panel with no rows and no confirm button, and
        // hasSubFilter then returns false.
        if (group == null || group.getItems() == null) {
            return;
        }
        for (MaterialFilterGroup.Item item : group.getItems()) {
            TextView view = text(item.getName());
            view.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            items.add(item);
            itemViews.add(view);
            addView(view);
        }
        TextView confirm = text("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.dismiss(true);
            }
        });
        addView(confirm);
    }

    /** The ids of the picked leagues, comma separated; "" when none is picked. */
    public String getCurrentSelects() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (itemViews.get(i).isSelected()) {
                ids.add(items.get(i).getId());
            }
        }
        // Picked ids "3" and "7" give "3,7", joined in the order the items came in the group.
        return TextUtils.join(",", ids);
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        view.setBackgroundResource(R.drawable.news_bg_tab);
        view.setTextColor(getResources().getColorStateList(R.color.news_text_tab));
        return view;
    }
}
