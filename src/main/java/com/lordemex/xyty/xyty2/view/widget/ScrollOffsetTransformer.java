package com.lordemex.xyty.xyty2.view.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Pulls the neighbouring pages in by offset pixels, so they peek in beside the current one. */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    private final int offset;

    public ScrollOffsetTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(-position * offset);
    }
}
