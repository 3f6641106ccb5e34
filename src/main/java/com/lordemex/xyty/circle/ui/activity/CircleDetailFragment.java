package com.lordemex.xyty.circle.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lordemex.xyty.circle.model.entity.CircleSortBean;

/**
 * The post list of a circle detail page, for one circle, list tab and order.
 */
public class CircleDetailFragment extends Fragment {
    public static CircleDetailFragment newInstance(CircleSortBean sort) {
        Bundle args = new Bundle();
        args.putLong("circle_id", sort.circleId);
        args.putString("tabType", sort.tabType);
        args.putString("sortOrder", sort.sortOrder);
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
