/*
 * Shows a loading DialogFragment whose message and icon can be set before or after its view
 * exists. The setters store the values, and bind pushes them into the view once onCreateView has
 * run; messageView being non-null marks that the view is live. showDialog adds the fragment at
 * most once.
 */
package com.lordemex.xyty.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lordemex.xyty.baselib.R;

/**
 * A busy indicator with a message (and an icon in place of the spinner when one is set).
 */
public class LoadingDialog extends DialogFragment {

    private static final String TAG = "LoadingDialog";

    private String message;
    private int iconRes;
    private TextView messageView;

    /**
     * Before the view is created this only stores the message, and onCreateView applies it. After
     * onDestroyView it also only stores.
     */
    public LoadingDialog setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            bind(getView());
        }
        return this;
    }

    public LoadingDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        if (messageView != null) {
            bind(getView());
        }
        return this;
    }

    /** Whether back or a tap outside closes it. */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    /** Shows it unless it is already showing; a state already saved does not stop it. */
    public void showDialog(FragmentManager manager) {
        // isAdded prevents a second add of the same instance, and a null or destroyed manager
        // quietly skips showing.
        if (isAdded() || manager == null || manager.isDestroyed()) {
            return;
        }
        // commitNow runs the add at once, so isAdded is already true on return and a second
        // showDialog right after is ignored.
        manager.beginTransaction().add(this, TAG).commitNowAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog_loading, container, false);
        messageView = view.findViewById(R.id.loading_message);
        bind(view);
        return view;
    }

    /**
     * Shows either the icon or the progress spinner, never both. For example, iconRes 0 hides the
     * icon and shows the spinner, and a null or empty message hides the text line.
     */
    private void bind(View view) {
        if (view == null) {
            return;
        }
        ImageView icon = view.findViewById(R.id.loading_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.loading_progress).setVisibility(iconRes != 0 ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this makes the setters stop touching views that no longer exist.
        messageView = null;
    }
}
