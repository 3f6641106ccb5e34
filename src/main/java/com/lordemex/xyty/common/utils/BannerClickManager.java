package com.lordemex.xyty.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lordemex.xyty.baselib.data.live.CommonBannerInfo;
import com.lordemex.xyty.baselib.web.WebActivity;

/** Follows a banner's link: its web page opens in the app. No banner or no link, nothing happens. */
public class BannerClickManager {

    public static void onBannerClick(Activity activity, CommonBannerInfo banner) {
        if (activity == null || banner == null || TextUtils.isEmpty(banner.getLinkUrl())) {
            return;
        }
        WebActivity.start(activity, banner.getLinkUrl(), banner.getTitle(), true, 0);
    }
}
