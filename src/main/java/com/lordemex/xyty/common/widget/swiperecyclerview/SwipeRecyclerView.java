/*
 * Wraps each row of the app's adapter in a horizontal scroller holding the row's own view at full
 * list width, followed by buttons built from the creator's right menu, so dragging the row left
 * reveals them. MenuAdapter passes counts, view types and binding through to the wrapped adapter
 * and relays its change notifications. A tapped button hands the listener a SwipeMenuBridge, which
 * can scroll its row back shut. The creator must be set before setAdapter, because wrapping is
 * decided there, while the click listener and the swipe switch are read at tap and bind time.
 */
package com.lordemex.xyty.common.widget.swiperecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView whose rows can be swiped left to show the buttons that the SwipeMenuCreator adds to
 * the right menu. With a creator, each row of the given adapter is put in a horizontal scroller beside them.
 */
public class SwipeRecyclerView extends RecyclerView {
    /**
     * Asked once for each new row holder, with that row's view type; only the right menu's items
     * become buttons.
     */
    private SwipeMenuCreator menuCreator;
    /**
     * Read when a button is tapped, so it can be set or replaced after the adapter.
     */
    private OnItemMenuClickListener menuClickListener;
    /**
     * Read in onBindViewHolder, so a change reaches only rows bound after it.
     */
    private boolean swipeEnabled = true;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /** Rows are wrapped only when a menu creator is set (before this): the rows' own holders keep their positions. */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || menuCreator == null ? adapter : new MenuAdapter(adapter));
    }

    /** The row container: the item view, then the menu buttons. */
    static class Row extends HorizontalScrollView {
        final LinearLayout content;

        Row(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            // A HorizontalScrollView takes a single child, and this one's wrap-content width grows
            // to the item width plus the buttons; that extra width is what lets the row scroll.
            addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    static class RowHolder extends ViewHolder {
        /**
         * The holder the wrapped adapter created, kept so that binding can be handed through to
         * it.
         */
        final ViewHolder inner;

        RowHolder(Row row, ViewHolder inner) {
            super(row);
            this.inner = inner;
        }
    }

    @SuppressWarnings("unchecked")
    private class MenuAdapter extends Adapter<RowHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            // Each change of the wrapped adapter is repeated here with the same positions, which
            // works because both adapters list the same items in the same order; without it the
            // list would not refresh.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A move is relayed as a full refresh, so every visible row is rebound and
                    // scrolled shut.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Row row = new Row(parent.getContext());
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The wrapped adapter inflates into the row's LinearLayout, so its layout params suit
            // that parent.
            ViewHolder holder = inner.onCreateViewHolder(row.content, viewType);
            // Before the list is measured its width is 0, so the screen width is used instead; in
            // a list 1080 pixels wide, for example, the item view gets 1080 pixels and the buttons
            // start just past the right edge.
            int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() : parent.getResources().getDisplayMetrics().widthPixels;
            row.content.addView(holder.itemView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            // Without a creator both menus stay empty and the row gets no buttons.
            if (menuCreator != null) {
                menuCreator.a(left, right, viewType);
            }
            RowHolder rowHolder = new RowHolder(row, holder);
            addButtons(row, rowHolder, right.items);
            return rowHolder;
        }

        private void addButtons(Row row, RowHolder rowHolder, List<SwipeMenuItem> items) {
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(item.context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setBackgroundColor(item.backgroundColor);
                // Copied into a final local so that each button's lambda reports its own index,
                // for example 0 for the first button added.
                final int index = i;
                button.setOnClickListener(v -> {
                    // The position is read at tap time, not at bind time, so rows inserted above
                    // since binding are counted; a row that is being removed reports NO_POSITION
                    // and its tap is ignored.
                    if (menuClickListener != null && rowHolder.getAdapterPosition() != NO_POSITION) {
                        menuClickListener.onItemClick(new SwipeMenuBridge(row, index), rowHolder.getAdapterPosition());
                    }
                });
                // An item width left at 0 gives a button of no width; a height of 0 or less makes
                // the button fill the row's height.
                row.content.addView(button, new LinearLayout.LayoutParams(item.width,
                        item.height > 0 ? item.height : ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            ((Row) holder.itemView).scrollTo(0, 0);
            // Recycled holders can come back scrolled open, hence the scroll back to 0 first. A
            // listener that returns true takes every touch the row itself would handle, so the row
            // cannot be dragged open; null gives those touches back to the scroller.
            holder.itemView.setOnTouchListener(swipeEnabled ? null : (v, e) -> true);
            inner.onBindViewHolder(holder.inner, position);
        }
    }
}
