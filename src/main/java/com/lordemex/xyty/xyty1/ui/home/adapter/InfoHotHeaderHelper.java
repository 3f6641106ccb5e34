/*
 * Keeps one header LinearLayout per adapter in a static weak map. The first call creates the
 * header and adds it to the adapter, and each later call rebuilds its rows. Every item becomes a
 * plain text line of its title, with banners in larger text, and the header hides itself when no
 * lines result.
 */
package com.lordemex.xyty.xyty1.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordemex.xyty.xyty1.data.InfoNews;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fills the hot news list's header (the list's first row): banners, then the bullet (headline)
 * blocks, then the special blocks, one line each.
 */
public class InfoHotHeaderHelper {
    /**
     * Weak keys let a finished adapter be collected, and the WeakReference values let the header
     * go with its views; once a reference is cleared, the next call creates and adds a fresh
     * header.
     */
    private static final Map<BaseQuickAdapter, WeakReference<LinearLayout>> HEADERS = new WeakHashMap<>();

    public static void setHeaderData(BaseQuickAdapter adapter, Activity activity, List<InfoNews> banners,
                                     List<InfoNews> bulletBlocks, List<InfoNews> specialBlocks) {
        if (activity == null || adapter == null) {
            return;
        }
        WeakReference<LinearLayout> headerRef = HEADERS.get(adapter);
        LinearLayout header = headerRef == null ? null : headerRef.get();
        if (header == null) {
            header = new LinearLayout(activity);
            header.setOrientation(LinearLayout.VERTICAL);
            adapter.addHeaderView(header);
            HEADERS.put(adapter, new WeakReference<>(header));
        }
        // Old rows are removed so each call replaces the lines instead of appending to them.
        header.removeAllViews();
        addLines(header, banners, 18);
        addLines(header, bulletBlocks, 15);
        addLines(header, specialBlocks, 15);
        // If all three lists are null or empty, no children remain and GONE makes the header take
        // no space.
        header.setVisibility(header.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private static void addLines(LinearLayout header, List<InfoNews> items, int textSize) {
        if (items == null) {
            return;
        }
        // Converts 8dp to pixels; the sides get double, so at density 3 a line has 24 px above and
        // below and 48 px at each side.
        int pad = (int) (8 * header.getResources().getDisplayMetrics().density);
        for (InfoNews item : items) {
            TextView line = new TextView(header.getContext());
            line.setText(item.getTitle());
            line.setTextSize(textSize);
            line.setPadding(pad * 2, pad, pad * 2, pad);
            header.addView(line);
        }
    }
}
