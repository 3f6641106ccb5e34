/*
 * A fragment whose whole view is a vertical list of posts for one circle. Once the view exists, it
 * rebuilds its circle, tab and order from its arguments and listens on two page-wide event keys
 * for the view's lifetime. It fetches posts at start and on each event. A fetch replaces the whole
 * list on success and leaves the list as it was on failure.
 */
package com.lordemex.xyty.circle.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.circle.model.api.CircleApi;
import com.lordemex.xyty.circle.model.entity.CircleDetailListBean;
import com.lordemex.xyty.circle.model.entity.CircleSortBean;
import com.lordemex.xyty.circle.ui.adapter.CirclePostAdapter;
import com.lordemex.xyty.common.callback.LifecycleCallback;

/**
 * The post list of a circle detail page, for one circle, list tab and order. It loads again when
 * the page posts a new tab or order, and when the current tab is tapped again.
 */
public class CircleDetailFragment extends Fragment {
    private final CirclePostAdapter adapter = new CirclePostAdapter();
    private CircleSortBean sort;

    public static CircleDetailFragment newInstance(CircleSortBean sort) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than in fields, because the framework restores arguments
        // when the fragment is recreated.
        args.putLong("circle_id", sort.circleId);
        args.putString("tabType", sort.tabType);
        args.putString("sortOrder", sort.sortOrder);
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        sort = new CircleSortBean(args.getLong("circle_id"), args.getString("tabType"), args.getString("sortOrder"));
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are added again with each new view.
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).observe(getViewLifecycleOwner(), this::onSortChange);
        // The tapped index is not checked; any tab event reloads with the current sort.
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).observe(getViewLifecycleOwner(), index -> loadPosts());
        loadPosts();
    }

    private void onSortChange(CircleSortBean sort) {
        // Events name a circle: a sort for circle 9 reaching the list of circle 7 is dropped.
        // Otherwise both the tab and the order are replaced by the event's values.
        if (sort.circleId != this.sort.circleId) {
            return;
        }
        this.sort = sort;
        loadPosts();
    }

    private void loadPosts() {
        new CircleApi().getCirclePosts(sort.circleId, sort.tabType, sort.sortOrder, new LifecycleCallback<CircleDetailListBean>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(CircleDetailListBean data) {
                adapter.setNewData(data.list);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
