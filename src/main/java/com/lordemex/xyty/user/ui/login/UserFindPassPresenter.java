/*
 * Holds the state for a password reset screen. Each public method starts a UserHttpApi request
 * inside onScopeStart, and its callback writes success or failure into one of three LiveDataWrap
 * fields that the screen observes. No method returns a value; results arrive only through those
 * fields.
 */
package com.lordemex.xyty.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.service.UserHttpApi;

public class UserFindPassPresenter extends BaseViewModel {


    private UserHttpApi userHttpApi = new UserHttpApi();


    public LiveDataWrap<String> authCodeResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> resetResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> loginResult = new LiveDataWrap<>();


    public UserFindPassPresenter(@NonNull Application application) {
        super(application);
    }


    /**
     * Passes its arguments to registerUser in the order phone, authCode, password, which differs
     * from this method's own parameter order. The reply lands in resetResult.
     */
    public void resetPassword(String phone, String password, String authCode){
        onScopeStart(userHttpApi.registerUser(phone, authCode, password, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                resetResult.setSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                resetResult.setFailed(code, msg);
            }
        }));
    }


    /**
     * Clears the stored token before sending, then sends the current uid as a string along with
     * the account, password and device id.
     */
    public void loginWithAccount(String account, String password) {
        LoginManager.setToken("");
        onScopeStart(userHttpApi.updateUserInfo(String.valueOf(LoginManager.getUid()),account, password, LoginManager.getDeviceId(), new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The token is saved only for a non-null reply, but loginResult is set to success
                // either way.
                if (null != userInfo) LoginManager.saveUserTk(userInfo.getTk());
                loginResult.setSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                loginResult.setFailed(code, msg);
            }
        }));
    }




    /**
     * Requests a code with type "2"; the login and register presenters pass "1".
     */
    public void sendAuthCode(String phone, String areaNo) {
        onScopeStart(userHttpApi.getAuthCode(phone, areaNo, "2",new ApiCallback<String>() {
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
