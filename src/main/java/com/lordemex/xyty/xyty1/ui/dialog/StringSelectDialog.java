/*
 * Builds its whole view in code: a title line, then one TextView per item, stacked vertically.
 * Callers configure it through the chained setters and then call showDialog. A tap closes the
 * dialog and reports the item text and its index to the listener.
 */
package com.lordemex.xyty.xyty1.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** Picks one string of a list; the pick and its position go to the listener and the dialog closes. */
public class StringSelectDialog extends DialogFragment {

    public interface OnSelectListener {
        void onSelect(String content, int position);
    }

    /**
     * Starts empty, so a dialog shown without setItems holds only its title; setItems keeps the
     * list it is given, and a null list would throw when onCreateDialog reads its size.
     */
    private List<String> items = new ArrayList<>();
    private String title;
    private OnSelectListener listener;

    public StringSelectDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public StringSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public StringSelectDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        // Skips show while the fragment is already added, so repeated calls do not add it twice.
        if (!isAdded()) {
            show(manager, "StringSelectDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 14dp to pixels and truncates with the cast: at density 2.75 that is 38.5, which
        // becomes 38 px.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        titleView.setPadding(pad, pad, pad, pad);
        layout.addView(titleView);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            TextView item = new TextView(requireContext());
            item.setText(items.get(i));
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                // Dismisses first, allowing state loss so a tap after the state is saved does not
                // throw, then notifies the listener; with no listener set, the tap only closes the
                // dialog.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onSelect(items.get(position), position);
                }
            });
            layout.addView(item);
        }
        dialog.setContentView(layout);
        return dialog;
    }
}
