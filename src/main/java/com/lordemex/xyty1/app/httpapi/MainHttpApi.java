package com.lordemex.xyty1.app.httpapi;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty1.IStringProcessorImpl;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/** The main screen's own requests. */
public class MainHttpApi extends BaseHttpApi {

    private static final String flowConfigPath = IStringProcessorImpl.process("", "");
    private static final String channelNumPath = IStringProcessorImpl.process("", "");

    /** Asks for the flow config at start; the answer is not used. */
    public Disposable getFlowConfig() {
        return getApi(RxHttp.u(getBaseUrl() + flowConfigPath))
                .q(String.class)
                .subscribe(s -> {
                }, e -> {
                });
    }

    /** Posts the install channel number; once the server has taken it, it is not posted again. */
    public Disposable postChannelNum(String channelNum) {
        return getApi(RxHttp.w(getBaseUrl() + channelNumPath))
                .a(IStringProcessorImpl.process("", ""), channelNum)
                .q(String.class)
                .subscribe(s -> SpUtil.putBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", true), e -> {
                });
    }
}
