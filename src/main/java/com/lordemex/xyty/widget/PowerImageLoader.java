/*
 * Supplies the picture for a PowerTextView. The placeholder, if one is set, is delivered at once;
 * when the URL is not empty, Glide then loads the image and delivers it through the same callback.
 */
package com.lordemex.xyty.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads a PowerTextView's picture with Glide; the placeholder shows until then and when there is no URL. */
public class PowerImageLoader implements PowerTextView.ImageLoader {
    /**
     * A drawable resource id, where 0 means none.
     */
    private int placeholder;

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void load(Context context, String url, PowerTextView.Callback callback) {
        if (placeholder != 0) {
            callback.onLoaded(ContextCompat.getDrawable(context, placeholder));
        }
        // With an empty or null URL and no placeholder, the callback is never called, so the view
        // keeps whatever drawable it had.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(new CustomTarget<Drawable>(48, 48) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    callback.onLoaded(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                    // When Glide clears the target, the placeholder, or null if there is none,
                    // replaces the loaded picture.
                    callback.onLoaded(placeholder != 0 ? ContextCompat.getDrawable(context, placeholder) : null);
                }
            });
        }
    }
}
