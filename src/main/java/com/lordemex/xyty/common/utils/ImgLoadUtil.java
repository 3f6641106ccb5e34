/*
 * Loads images from URLs into image views with Glide, as plain, placeholder, circle-cropped or
 * fit-centered images. Every public method gets its request from request(), which yields nothing
 * for a null context or view or a finishing or destroyed activity, so those calls do nothing; each
 * then adds its own placeholder and transformation before into(). Several methods are aliases that
 * forward to another.
 */
package com.lordemex.xyty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Loads images from their URLs into image views, with glide.
 */
public class ImgLoadUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = request(context, url, imageView);
        if (request != null) {
            request.into(imageView);
        }
    }

    /**
     * The placeholder is also the error image, so a failed load keeps showing it.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        RequestBuilder<Drawable> request = request(context, url, imageView);
        if (request != null) {
            request.placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(context, url, imageView, placeholder);
    }

    /** placeholder 0 means none; centerCrop adds a center crop before the given options. */
    public static void loadImageWithOptions(Context context, String url, ImageView imageView, int placeholder,
                                            RequestOptions options, boolean centerCrop) {
        RequestBuilder<Drawable> request = request(context, url, imageView);
        if (request == null) {
            return;
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (centerCrop) {
            request = request.centerCrop();
        }
        // Options are applied last, so a crop or placeholder they carry replaces the one set
        // above.
        if (options != null) {
            request = request.apply(options);
        }
        request.into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = request(context, url, imageView);
        if (request != null) {
            // circleCrop gives the round image that avatars use.
            request.circleCrop().into(imageView);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, int placeholder) {
        RequestBuilder<Drawable> request = request(context, url, imageView);
        if (request != null) {
            request.placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
        }
    }

    /** A club or circle logo: kept whole inside the view. */
    public static void loadLogo(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = request(context, url, imageView);
        if (request != null) {
            request.fitCenter().into(imageView);
        }
    }

    /** Null when there is nothing to load into or the screen is already gone. */
    private static RequestBuilder<Drawable> request(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return null;
        }
        // Glide refuses to start a load for a destroyed activity and throws, so such a call
        // returns null instead.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        // Glide.with ties the load to the activity's lifecycle when the context is one, so it is
        // paused and cleared with that screen.
        return Glide.with(context).load(url);
    }
}
