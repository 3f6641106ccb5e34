package com.lordemex.xyty.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.micro_video.cache.PreloadManager;

/**
 * One full page per item: a swipe snaps to the next or previous page, which is then reported selected; the
 * page that a scroll takes off the screen, or that is removed from the data, is reported released (not one that a
 * change of the data only re-lays out).
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private PreloadManager preloadManager;
    private int lastPosition = RecyclerView.NO_POSITION;
    private int drift;
    private RecyclerView.OnChildAttachStateChangeListener childListener;
    /** Set while a scroll lays out the pages: only a page that a scroll detaches has been scrolled away. */
    private boolean scrolling;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setPreloadManager(PreloadManager preloadManager) {
        this.preloadManager = preloadManager;
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                if (listener != null && getChildCount() == 1) {
                    listener.onPageInit(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (listener != null && (scrolling || ((RecyclerView.LayoutParams) child.getLayoutParams()).isItemRemoved())) {
                    listener.onPageRelease(drift >= 0, getPosition(child), child);
                }
            }
        };
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view == null) {
                return;
            }
            int position = getPosition(view);
            if (listener != null && position != lastPosition) {
                lastPosition = position;
                listener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        scrolling = true;
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } finally {
            scrolling = false;
        }
    }
}
