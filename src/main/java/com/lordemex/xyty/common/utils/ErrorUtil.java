package com.lordemex.xyty.common.utils;

import android.text.TextUtils;

public class ErrorUtil {
    /**
     * The server's message, or a generic one when the failure carried none.
     */
    public static String getErrorMessage(String msg) {
        return TextUtils.isEmpty(msg) ? "加载失败，请稍后重试" : msg;
    }
}
