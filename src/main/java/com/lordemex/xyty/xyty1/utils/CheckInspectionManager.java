package com.lordemex.xyty.xyty1.utils;

import android.text.SpannableString;

import androidx.lifecycle.LifecycleOwner;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * Has the server inspect a text before it is published: code 200 lets it through, any other code
 * (the server's verdict or the failure) is handed on as is.
 */
public class CheckInspectionManager {
    static final String checkUrl = "/info/content/check";

    public interface InsCallBack {
        void onResult(int rtCode);

        void onSensitiveText(SpannableString spannableString);
    }

    /** mode: what is published (1 a news comment, else a community post). */
    public static void check(LifecycleOwner owner, int mode, String content, InsCallBack callBack) {
        BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + checkUrl))
                .a("mode", mode)
                .a("content", content)
                .q(String.class)
                .as(RxLife.d(owner))
                .b(s -> callBack.onResult(200), e -> callBack.onResult(new ErrorInfo(e).getErrorCode()));
    }
}
