/*
 * Drives account deletion in three steps. sendAuthCode asks for an SMS code for a given mobile and
 * area number. unregister sends a code, with the logged-in user's phone and area number, to
 * checkSmsCode. logout clears the session and broadcasts it. The first two report into
 * sendCodeResult and unregisterResult, and calling logout afterwards is left to the caller.
 */
package com.lordemex.xyty.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.service.UserHttpApi;

/**
 * Deleting the account: an SMS code to the user's phone, the deletion with that code, and the
 * logout that follows.
 */
public class UnregisterVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<String> sendCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<String> unregisterResult = new LiveDataWrap<>();

    public UnregisterVM(@NonNull Application application) {
        super(application);
    }

    public void sendAuthCode(String mobile, String areaNo) {
        // The phone and area number come from the caller here; the literal "3" is passed as given.
        onScopeStart(userHttpApi.getAuthCode(mobile, areaNo, "3", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendCodeResult.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                sendCodeResult.setFailed(code, msg);
            }
        }));
    }

    /** The code is checked against the logged-in user's phone. */
    public void unregister(String code) {
        UserInfo user = LoginManager.getUserInfo();
        // With no logged-in user, or a null field, empty strings are sent instead of null. For
        // example, user null gives mobile "" and areaNo "".
        String mobile = user == null ? "" : DefaultV.emptyIfNull(user.getMobile());
        String areaNo = user == null ? "" : DefaultV.emptyIfNull(user.getAreaNo());
        // A LifecycleCallback built with null is used here rather than a plain ApiCallback; both
        // outcomes still go only to unregisterResult.
        onScopeStart(userHttpApi.checkSmsCode(mobile, areaNo, code, new LifecycleCallback<String>(null) {
            @Override
            public void onSuccess(String data) {
                unregisterResult.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                unregisterResult.setFailed(code, msg);
            }
        }));
    }

    public void logout() {
        // Clearing comes before the post, so KEY_LogoutEvent listeners run after
        // LoginManager.logout has returned.
        LoginManager.logout();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).post(new LogoutEvent());
    }
}
