/*
 * Builds a bottom sheet listing strings in a RecyclerView, with one centred TextView row per item.
 * A tap passes the item and its current position to the listener. setColorRes redraws the rows
 * with a text colour.
 */
package com.lordemex.xyty.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.common.widget.DialogInterface;

import java.util.List;

/**
 * A list of choices at the bottom of the screen; a tap hands the choice and its position to the listener.
 */
public class RecyclerViewDialog extends Dialog {

    private DialogInterface<String> listener;
    private final RecyclerView list;
    /**
     * 0 means no colour was set, so the rows keep the TextView default.
     */
    private int colorRes;

    public RecyclerViewDialog(@NonNull Context context, List<String> items) {
        super(context);
        list = new RecyclerView(context);
        list.setBackgroundResource(R.color.white);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Converts 14dp to pixels; at density 2.0 that is 28 px on every side.
                int pad = Math.round(14 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setGravity(Gravity.CENTER);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
                // Only a non-zero resource is applied; a row keeps whatever colour it already has
                // otherwise.
                if (colorRes != 0) {
                    ((TextView) holder.itemView).setTextColor(getContext().getResources().getColor(colorRes));
                }
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, not taken from bind, so it matches the
                    // item even if rows moved. NO_POSITION, seen while a row is being removed, is
                    // ignored.
                    int pos = holder.getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(pos), pos);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list shows as an empty sheet instead of failing.
                return items == null ? 0 : items.size();
            }
        });
        setContentView(list);
        // Pins the window to the bottom at full width and content height.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnItemClickListener(DialogInterface<String> listener) {
        this.listener = listener;
    }

    /** Colour resource of the choices' text. */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
        // Rebinds every row so a colour set after showing takes effect at once.
        if (list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
