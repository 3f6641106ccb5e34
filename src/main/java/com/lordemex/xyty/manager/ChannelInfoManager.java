package com.lordemex.xyty.manager;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * What the server enables for this app's channel: recharge, and the customer-service page. Recharge stays off
 * until the channel info has been loaded.
 */
public class ChannelInfoManager {

    public static final ChannelInfoManager INSTANCE = new ChannelInfoManager();

    static final String CHANNEL_INFO_PATH = "/app/channel/info";

    /** The server's answer (the data of the envelope). */
    public static class ChannelInfo {
        public boolean rechargeEnabled;
        public boolean rechargeOpen;
        public String customerServiceUrl;
        public int customerServiceStatus;
    }

    private volatile ChannelInfo channelInfo;

    /** Whether the recharge entry shows. */
    public boolean isRechargeEnabled() {
        ChannelInfo info = channelInfo;
        return info != null && info.rechargeEnabled;
    }

    /** Whether recharging is open now. */
    public boolean isRechargeOpen() {
        ChannelInfo info = channelInfo;
        return info != null && info.rechargeOpen;
    }

    /** Loads the channel info again (at start and after a login). */
    public Disposable loadChannelInfo() {
        return request(info -> {
        }, error -> {
        });
    }

    /** The customer-service page's URL and its status (1: usable), freshly loaded. */
    public Disposable getCustomerService(CallbackWithStatus callback) {
        return request(info -> callback.onSuccess(info.customerServiceUrl, info.customerServiceStatus),
                error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    private Disposable request(io.reactivex.functions.Consumer<ChannelInfo> onLoaded,
                               io.reactivex.functions.Consumer<ErrorInfo> onError) {
        return BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + CHANNEL_INFO_PATH))
                .q(ChannelInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    channelInfo = info;
                    onLoaded.accept(info);
                }, e -> onError.accept(new ErrorInfo(e)));
    }
}
