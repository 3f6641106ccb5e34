/*
 * Inflates main_tab_item for each MainTab, shows its name and marks the chosen tab through the
 * view's selected state.
 */
package com.lordemex.xyty1.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordemex.xyty.common.widget.TabAdapter;
import com.lordemex.xyty1.R;
import com.lordemex.xyty1.app.entity.MainTab;

/** The main screen's bottom tabs: each tab's name, coloured when chosen. */
public class MainTabAdapter extends TabAdapter<MainTab> {

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView tab = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.main_tab_item, parent, false);
        tab.setText(getItem(position).getName());
        return tab;
    }

    @Override
    public void onSelected(View view, int position, boolean selected) {
        // Only the selected state changes; any colouring rests on how the inflated view reacts to
        // that state.
        view.setSelected(selected);
    }
}
