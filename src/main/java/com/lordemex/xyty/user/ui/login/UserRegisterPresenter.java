/*
 * Backs the registration screen. Each method starts one UserHttpApi request via onScopeStart, and
 * its callback sets success or failure on a matching LiveDataWrap field. The four operations map
 * one-to-one onto the four result fields.
 */
package com.lordemex.xyty.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.data.UserTk;
import com.lordemex.xyty.user.service.UserHttpApi;

public class UserRegisterPresenter  extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<String> authCodeResult = new LiveDataWrap<>();

    public LiveDataWrap<UserTk> userTkResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> registerResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> quickRegisterResult = new LiveDataWrap<>();

    public UserRegisterPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses the same getCurrentUserInfo request as the one-key login, posting to
     * quickRegisterResult.
     */
    public void quickRegister(){
        onScopeStart(userHttpApi.getCurrentUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                quickRegisterResult.setSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                quickRegisterResult.setFailed(code, msg);
            }
        }));
    }


    /**
     * Exchanges phone, area number and code for a UserTk delivered through userTkResult.
     */
    public void requestUserToken(String phone,String areaNo, String authCode) {
        onScopeStart(userHttpApi.getUserTk(phone, areaNo,authCode, new ApiCallback<UserTk>() {
            @Override
            public void onSuccess(UserTk userTk) {
                userTkResult.setSuccess(userTk);
            }

            @Override
            public void onFailed(int code, String msg) {
                userTkResult.setFailed(code, msg);
            }
        }));
    }

    /**
     * Passes arguments to registerWithPhone in the order phone, authCode, areaNo, password, not in
     * this method's parameter order.
     */
    public void register(String phoneNum, String password, String authCode,String areaNo) {
        onScopeStart(userHttpApi.registerWithPhone(phoneNum, authCode, areaNo, password, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                registerResult.setSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                registerResult.setFailed(code, msg);
            }
        }));
    }

    public void sendAuthCode(String phone, String areaNo) {
        // Code request of type "1", matching the login presenter.
        onScopeStart(userHttpApi.getAuthCode(phone, areaNo,"1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                authCodeResult.setSuccess(s);
            }

            @Override
            public void onFailed(int code, String msg) {
                authCodeResult.setFailed(code, msg);
            }
        }));
    }

}
