/*
 * Callbacks from PagerLayoutManager for a first page attached, a page snapped into place, and a
 * page scrolled away or removed.
 */
package com.lordemex.xyty.micro_video.widget;

import android.view.View;

/** Page events of PagerLayoutManager. */
public interface OnViewPagerListener {

    void onPageRelease(boolean isNext, int position, View itemView);

    void onPageInit(View itemView);

    void onPageSelected(int position, boolean isBottom, View itemView);
}
