/*
 * Fetches the member level with one RxHttp request and posts the outcome into memberLevelData for
 * the screen to observe.
 */
package com.lordemex.xyty.user.ui.member.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.ui.member.bean.MemberLevelBean;
import com.lordemex.xyty1.IStringProcessorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * The logged-in user's member level.
 */
public class MemberVM extends BaseViewModel {

    // hidden like the app's other user paths
    private static final String memberLevelPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");

    public LiveDataWrap<MemberLevelBean> memberLevelData = new LiveDataWrap<>();

    public MemberVM(@NonNull Application application) {
        super(application);
    }

    public void loadMemberLevel() {
        // The URL is the base URL followed by memberLevelPath, and BaseHttpApi.getUid() is also
        // passed to the builder. Results are observed on the main thread, so memberLevelData is
        // set from there. Any error becomes a failure with code -1 and the throwable's message,
        // which may be null.
        onScopeStart(BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + memberLevelPath))
                .a(IStringProcessorImpl.process("", ""), BaseHttpApi.getUid())
                .q(MemberLevelBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> memberLevelData.setSuccess(bean),
                        e -> memberLevelData.setFailed(-1, e.getMessage())));
    }
}
