/*
 * A FrameLayout that inflates a loading spinner, an image, a message and a retry button into
 * itself, and switches among three states by showing or hiding them. Each state sets all four
 * through one private helper, so nothing carries over from the previous state. Hiding removes the
 * whole view from layout so the content beneath shows.
 */
package com.lordemex.xyty.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordemex.xyty.baselib.R;

/**
 * Covers a page's content while it loads, when it is empty, or when loading failed (with a retry button).
 */
public class PlaceholderView extends FrameLayout {

    private final ProgressBar loadingView;
    private final ImageView imageView;
    private final TextView messageView;
    private final Button retryButton;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated children go inside this view, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.base_placeholder_view, this, true);
        loadingView = findViewById(R.id.placeholder_loading);
        imageView = findViewById(R.id.placeholder_image);
        messageView = findViewById(R.id.placeholder_message);
        retryButton = findViewById(R.id.placeholder_retry);
        // A clickable view consumes touches, so taps on the placeholder don't reach the content it
        // covers.
        setClickable(true);
    }

    public void showLoading() {
        show(true, false, null, false);
    }

    public void showEmpty(String message) {
        // The image shows only after setEmptyImage has given it a drawable.
        show(false, imageView.getDrawable() != null, message, false);
    }

    public void showError(String message) {
        show(false, false, message, true);
    }

    /** Hides the placeholder so that the content shows. */
    public void hide() {
        setVisibility(View.GONE);
    }

    public void showContent() {
        hide();
    }

    public void setEmptyImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    private void show(boolean loading, boolean image, String message, boolean retry) {
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        imageView.setVisibility(image ? View.VISIBLE : View.GONE);
        // The message is hidden only while loading; the empty and error states both show it, even
        // when it is null.
        messageView.setVisibility(loading ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        retryButton.setVisibility(retry ? View.VISIBLE : View.GONE);
    }
}
