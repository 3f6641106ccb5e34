/*
 * Shows a picture beside the text, fetched through an ImageLoader that the factory makes for each
 * request. setDrawableLeft and setDrawableRight store their newest callback in current. A result
 * is applied only while its callback is still current, so a late answer to an earlier request
 * cannot overwrite a newer one.
 */
package com.lordemex.xyty.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with a picture (a team logo) loaded from a URL on its left or right. */
public class PowerTextView extends AppCompatTextView {

    public interface ImageLoader {
        /** Loads the URL and hands the picture to the callback. */
        void load(Context context, String url, Callback callback);
    }

    public interface Callback {
        void onLoaded(Drawable drawable);
    }

    public interface ImageLoaderFactory {
        ImageLoader create();
    }

    private ImageLoaderFactory imageLoaderFactory;
    private Callback current;

    public PowerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoaderFactory(ImageLoaderFactory factory) {
        imageLoaderFactory = factory;
    }

    public void setDrawableLeft(String url) {
        // Setting one side passes null for the others, so a left picture clears any right one, and
        // the reverse.
        load(url, d -> setCompoundDrawablesWithIntrinsicBounds(d, null, null, null));
    }

    public void setDrawableRight(String url) {
        load(url, d -> setCompoundDrawablesWithIntrinsicBounds(null, null, d, null));
    }

    private void load(String url, Callback callback) {
        current = callback;
        // Without a factory nothing is loaded, but current is still replaced, so pending results
        // of earlier calls are dropped.
        if (imageLoaderFactory != null) {
            imageLoaderFactory.create().load(getContext(), url, d -> {
                if (current == callback) {
                    callback.onLoaded(d);
                }
            });
        }
    }
}
