/*
 * Feeds a ViewPager from a private copy of match items. It inflates a fresh view for each page and
 * removes it when the pager drops the page. setData replaces the whole copy and notifies the
 * pager. Because getItemPosition always answers POSITION_NONE, the pager then rebuilds every live
 * page instead of keeping stale ones.
 */
package com.lordemex.xyty.xyty2.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.MatchItemWholeBean;

import java.util.ArrayList;
import java.util.List;

/** Pages of the hot match carousel: league, teams and how many materials predict the match. */
public class AZPagerNewAdapter extends PagerAdapter {
    /**
     * An owned copy, so later changes to the caller's list do not reach the pager until setData is
     * called again.
     */
    private final List<MatchItemWholeBean> data = new ArrayList<>();

    public void setData(List<MatchItemWholeBean> list) {
        data.clear();
        // A null list empties the carousel and getCount becomes 0.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MatchItemWholeBean item = data.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_match_push, container, false);
        ((TextView) view.findViewById(R.id.tv_match_league)).setText(item.getLeagueName());
        ((TextView) view.findViewById(R.id.tv_match_teams)).setText(item.getHomeName() + " VS " + item.getAwayName());
        ((TextView) view.findViewById(R.id.tv_match_count)).setText(item.getMaterialCount() + "个方案");
        // Inflation above uses attachToRoot false, so the view is added to the container only
        // here, once.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
