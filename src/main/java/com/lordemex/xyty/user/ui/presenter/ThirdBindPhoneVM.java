/*
 * Runs the two requests of the phone-binding screen and exposes each result as a LiveDataWrap:
 * authCodeResult for the SMS code, and bindResult for the third-party login that binds the phone.
 * Nothing here ties the two together, so the screen decides when each one runs. Both requests go
 * through onScopeStart.
 */
package com.lordemex.xyty.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.data.ThirdLoginData;
import com.lordemex.xyty.user.service.UserHttpApi;

/**
 * Requests of the bind-a-phone screen after a third-party sign-in: the SMS code, then the login
 * that binds the phone to the third-party account.
 */
public class ThirdBindPhoneVM extends BaseViewModel {

    private final UserHttpApi userHttpApi = new UserHttpApi();

    public final LiveDataWrap<UserInfo> bindResult = new LiveDataWrap<>();

    public final LiveDataWrap<Boolean> authCodeResult = new LiveDataWrap<>();

    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);
    }

    public void sendAuthCode(String phone, String areaCode) {
        // The string returned on success is dropped, so observers only learn that the code was
        // sent.
        onScopeStart(userHttpApi.getAuthCode(phone, areaCode, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                authCodeResult.setSuccess(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                authCodeResult.setFailed(code, msg);
            }
        }));
    }

    public void bindPhone(String phone, String authCode, String areaCode, ThirdLoginData thirdLoginData) {
        // thirdLoginData is handed to loginThird together with the phone, the code the user typed
        // and the area code; on success the returned UserInfo is posted unchanged.
        onScopeStart(userHttpApi.loginThird(phone, authCode, areaCode, thirdLoginData, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                bindResult.setSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                bindResult.setFailed(code, msg);
            }
        }));
    }
}
