package com.lordemex.xyty.common.sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares through the system's share sheet (the share SDK is not part of this build): the title, the text and
 * the page url as plain text.
 */
public class ShareSdkUtils {

    public static void share(Activity activity, ShareSdkParamBean bean) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{bean.getTitle(), bean.getText(), bean.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, bean.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, bean.getTitle()));
    }

    /** The short-video share menu (added by video). */
    public static void showMicroVideoShare(Activity activity, ShareSdkParamBean bean, boolean isSelf, boolean isHideReport,
                                           boolean isFavorite, MicroVideoShareDialog.OnOtherItemClickLister listener) {
        new MicroVideoShareDialog(activity, bean, isSelf, isHideReport, isFavorite, listener).show();
    }
}
