/*
 * Keeps a user space's data in LiveData and starts each request through onScopeStart. Profiles
 * come from PersonalHttpApi into one of two wrappers, chosen by why the caller wants them. Report
 * reasons and reporting are built on RxHttp against the base URL. Following goes to
 * PersonalHttpApi with the caller's callback and that callback's owner. The outcome of a report
 * reaches only a toast.
 */
package com.lordemex.xyty.xyty1.ui.personal.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.http.PersonalHttpApi;
import com.lordemex.xyty.xyty1.ui.personal.bean.community.ReportAuthorReason;
import com.player.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/**
 * A user's space: the profile (for the whole page, or to refresh its header), the reasons one may
 * report them for, reporting them, and following them.
 */
public class InfoPersonalVM extends BaseViewModel {
    /**
     * Paths are appended to BaseHttpApi.getBaseUrl() by plain concatenation, so each keeps its
     * leading slash.
     */
    static final String reportReasonsUrl = "/user/report/reasons";
    static final String reportUrl = "/user/report";

    public MutableLiveData<LiveDataResult> attentionLiveData = new MutableLiveData<>();
    public LiveDataWrap<PersonalInfo> personalInfoLiveData = new LiveDataWrap<>();
    public LiveDataWrap<PersonalInfo> personalPageLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonsLiveData = new LiveDataWrap<>();

    private final PersonalHttpApi httpApi = new PersonalHttpApi();

    public InfoPersonalVM(@NonNull Application application) {
        super(application);
    }

    /** The profile for building the page (header and zone tabs). */
    public void getPersonalInfo(String userId) {
        // Fills personalPageLiveData, not personalInfoLiveData, so a header refresh never sets off
        // observers that build the page.
        onScopeStart(httpApi.getPersonalInfo(userId, into(personalPageLiveData)));
    }

    /** The profile again, for the header only. */
    public void refreshPersonalInfo(String userId) {
        onScopeStart(httpApi.getPersonalInfo(userId, into(personalInfoLiveData)));
    }

    /**
     * Adapts a LiveDataWrap to a LifecycleCallback, passing success data and failure code and
     * message through unchanged, so both profile loads share one failure format.
     */
    private static LifecycleCallback<PersonalInfo> into(LiveDataWrap<PersonalInfo> target) {
        return new LifecycleCallback<PersonalInfo>(null) {
            @Override
            public void onSuccess(PersonalInfo info) {
                target.setSuccess(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setFailed(code, msg);
            }
        };
    }

    /**
     * The answer must be a list of reasons to fit reportReasonsLiveData, and ErrorInfo turns any
     * error into a code and message before setFailed.
     */
    public void loadReportReasons() {
        onScopeStart(BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + reportReasonsUrl))
                .r(ReportAuthorReason.class)
                .as(RxLife.d(null))
                .b(reportReasonsLiveData::setSuccess, e -> {
                    ErrorInfo error = new ErrorInfo(e);
                    reportReasonsLiveData.setFailed(error.getErrorCode(), error.getErrorMsg());
                }));
    }

    /** The outcome is told with a toast. */
    public void reportAuthor(ReportAuthorReason reason, int userId) {
        // reason must not be null, because its id is read while the request is built; on success
        // the server's reply text is ignored.
        onScopeStart(BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + reportUrl))
                .a("userId", userId)
                .a("reasonId", reason.getId())
                .q(String.class)
                .as(RxLife.d(null))
                .b(s -> ToastUtils.show("举报成功"), e -> ToastUtils.show(new ErrorInfo(e).getErrorMsg())));
    }

    /** follow: the state asked for (true follows, false unfollows). */
    public void attentionAction(int userId, boolean follow, LifecycleCallback callback) {
        // Inverted because attention's flag means cancel, as in DetailMaterialVM.attentionAction,
        // so follow true sends false.
        onScopeStart(httpApi.attention(callback.getOwner(), userId, !follow, callback));
    }
}
