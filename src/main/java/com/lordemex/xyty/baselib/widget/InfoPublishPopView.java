/*
 * Builds a two-item popup in code. Each item closes the popup and starts the activity named by
 * PUBLISH_ACTIVITY, passing the publish type and the user id. show measures the menu first so it
 * can place the menu over the anchor rather than under it.
 */
package com.lordemex.xyty.baselib.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordemex.xyty.baselib.R;

/**
 * The publish menu of an editor: publish an article or a video, each opening the publish screen.
 */
public class InfoPublishPopView {

    /**
     * The activity is started by class name, so this module has no compile-time link to it.
     */
    public static final String PUBLISH_ACTIVITY = "com.lordemex.xyty.xyty1.ui.home.view.SearchResultActivity";
    /** Extra of the publish screen: 0 an article, 1 a video. */
    public static final String EXTRA_PUBLISH_TYPE = "publishType";

    private final Activity activity;
    private final String userId;
    private final PopupWindow window;

    public InfoPublishPopView(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundResource(R.color.white);
        menu.addView(item(R.string.base_publish_article, 0));
        menu.addView(item(R.string.base_publish_video, 1));
        // The true flag makes the popup focusable, so the back key closes it.
        window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here transparent, is what lets outside taps close the popup.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
    }

    private View item(int textRes, int publishType) {
        TextView item = new TextView(activity);
        // 12dp in pixels, e.g. 36 at density 3; the left and right sides get twice that.
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setText(textRes);
        item.setOnClickListener(v -> {
            window.dismiss();
            Intent intent = new Intent().setClassName(activity, PUBLISH_ACTIVITY);
            intent.putExtra(EXTRA_PUBLISH_TYPE, publishType);
            intent.putExtra("userId", userId);
            activity.startActivity(intent);
        });
        return item;
    }

    /** Shows the menu above the anchor (the publish button). */
    public void show(View anchor) {
        // The popup has no size until it is shown, so it is measured unbounded here.
        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = window.getContentView().getMeasuredHeight();
        // Shifting y by minus the anchor's height and the menu's height puts the menu's bottom at
        // the anchor's top; e.g. an anchor of 48 and a menu of 96 give -144.
        window.showAsDropDown(anchor, 0, -anchor.getHeight() - height, Gravity.START);
    }
}
