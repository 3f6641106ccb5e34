/*
 * Builds a bottom dialog in code, with a list of bank names above a cancel row, and reports the
 * outcome through onSelectListener. setBankList can refill the list at any time. A tap on a bank
 * or on cancel first dismisses the dialog, then calls the listener if one is set.
 */
package com.lordemex.xyty.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lordemex.xyty.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the bank of the card to bind: a list of bank names and a cancel row.
 */
public class WdBindBankCardDialog extends Dialog {

    /**
     * The adapter is built on this very list, so setBankList changes it in place rather than
     * replacing it; otherwise the adapter would keep showing the old entries.
     */
    private final List<String> banks = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private onSelectListener listener;

    public WdBindBankCardDialog(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, banks);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                // position indexes banks directly, because the adapter shows banks in order.
                listener.onSelect(banks.get(position));
            }
        });
        // A height of 0 with a weight of 1 lets the list take all the space left after the cancel
        // row.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView cancel = new TextView(context);
        cancel.setText(R.string.base_cancel);
        cancel.setGravity(Gravity.CENTER);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        root.addView(cancel);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // The window spans the screen's width and 360 dp of height; at a density of 3.0 that
            // is 1080 px.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(360 * context.getResources().getDisplayMetrics().density));
        }
    }

    public void setBankList(List<String> list) {
        banks.clear();
        // A null list leaves the dialog with no banks instead of failing.
        if (list != null) {
            banks.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public interface onSelectListener {
        void onSelect(String bankName);

        void onCancel();
    }
}
