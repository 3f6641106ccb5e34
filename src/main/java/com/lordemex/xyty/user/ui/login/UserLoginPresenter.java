/*
 * Backs the login screens: each method starts a UserHttpApi request with onScopeStart, and
 * callbacks publish outcomes through LiveData fields the screen observes. Password and username
 * logins attach their inputs to failures under the key constants, so observers receive the failed
 * attempt's inputs. Third-party sign-in first exchanges an AuthInfo for ThirdLoginData, tops it up
 * with profile fields and posts it to thirdLoginResult, a plain MutableLiveData holding a
 * LiveDataResult rather than a LiveDataWrap. A later loginWithThirdParty call with that data posts
 * to thirdBindResult.
 */
package com.lordemex.xyty.user.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.thirdparty.thirdAuth.AuthInfo;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.user.data.ThirdLoginData;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.xyty1.data.LoginParams;

import java.util.HashMap;
import java.util.Map;

public class UserLoginPresenter extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public MutableLiveData<LiveDataResult<ThirdLoginData>> thirdLoginResult = new MutableLiveData<>();

    public LiveDataWrap<String> authCodeResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> passwordLoginResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> usernameLoginResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> oneKeyLoginResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> thirdBindResult = new LiveDataWrap<>();


    /**
     * Map keys for the inputs attached to failed login results. usernameKey is used only by the
     * username login, and loginParamsKey only by loginInternal.
     */
    public final String phoneKey = "KEY_PHONE_NUM";
    public final String passwordKey = "KEY_PASSWORD";
    public final String areaNoKey = "KEY_AREA_NO";
    public final String loginParamsKey = "KEY_LOGIN_PARAMS";
    public final String usernameKey = "KEY_USERNAME";


    public UserLoginPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the third-party data preceded by three empty strings and reports to thirdBindResult.
     */
    public void loginWithThirdParty(ThirdLoginData thirdLoginData) {
        onScopeStart(userHttpApi.loginThird("", "", "",thirdLoginData, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                thirdBindResult.setSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                thirdBindResult.setFailed(code, msg);
            }
        }));
    }

    /**
     * Fetches the current user info and reports it as the one-key login result.
     */
    public void loginOneKey() {
        onScopeStart(userHttpApi.getCurrentUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                oneKeyLoginResult.setSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                oneKeyLoginResult.setFailed(code, msg);
            }
        }));
    }

    /**
     * Sends the phone, the area number and the device id stored under "SP_DEVICE_ID". No LiveData
     * is updated with the outcome.
     */
    public void loginByDevice(String phone,String areaNo) {
        onScopeStart(userHttpApi.submitOpinion(phone,areaNo, SpUtil.getString("SP_DEVICE_ID")));
    }

    /**
     * Always a first attempt: reLogin is passed as false.
     */
    protected void loginWithParams(String phoneNum,String password,String areaNo,LoginParams loginParams,String authCode){

        loginInternal(phoneNum,password,areaNo,loginParams,false, authCode);
    }

    protected void loginInternal(String phoneNum,String password,String areaNo,LoginParams loginParams,boolean reLogin,String authCode){

        onScopeStart(userHttpApi.loginWithParams(phoneNum,password,areaNo,loginParams, reLogin, authCode,new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                passwordLoginResult.setSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure, phone, password, area number and login params are copied into the
                // map, so an observer receives the inputs of the failed attempt alongside the code
                // and message.
                Map<String,Object> params = new HashMap<>();
                params.put(phoneKey, phoneNum);
                params.put(passwordKey, password);
                params.put(areaNoKey, areaNo);
                params.put(loginParamsKey, loginParams);
                passwordLoginResult.setFailedWithParams(code, msg, params);
            }
        }));
    }

    /**
     * Username login with reLogin false; loginByUsernameInternal lets callers pass true.
     */
    public void loginByUsername(String username, String password, String areaNo) {
        loginByUsernameInternal(username, password, areaNo, false);
    }

    public void loginByUsernameInternal(String username, String password, String areaNo, boolean reLogin) {
        onScopeStart(userHttpApi.loginQuick(username, password, areaNo, reLogin, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                usernameLoginResult.setSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same failure map as the password login, without loginParams.
                Map<String,Object> params = new HashMap<>();
                params.put(usernameKey, username);
                params.put(passwordKey, password);
                params.put(areaNoKey, areaNo);
                usernameLoginResult.setFailedWithParams(code, msg, params);
            }
        }));
    }

    /**
     * Only calls reportStartup; nothing is published.
     */
    public void logout() {
        userHttpApi.reportStartup();
    }

    /**
     * A null authInfo returns without posting anything, so observers of thirdLoginResult get no
     * update.
     */
    public void loginWithThirdAuth(AuthInfo authInfo, int platform) {
        if (null == authInfo) {
            return;
        }
        String thirdType = getThirdType(platform);
        onScopeStart(userHttpApi.getThirdLoginData(authInfo.getToken(), authInfo.getOpenId(), thirdType, new ApiCallback<ThirdLoginData>() {
            @Override
            public void onSuccess(ThirdLoginData result) {
                Logan.log("0xAuth/hw", "验证授权成功");
                // A null body is routed to onFailed with code -1 and an empty message, which then
                // receives the default text.
                if (null != result) {
                    // Profile fields from the provider replace the server's values only when they
                    // are non-empty.
                    if (!TextUtils.isEmpty(authInfo.getHeadImg())) {
                        result.setHeadImg(authInfo.getHeadImg());
                    }
                    if (!TextUtils.isEmpty(authInfo.getNickName())) {
                        result.setNickName(authInfo.getNickName());
                    }
                    result.setPlatform(platform);
                    result.setThirdType(thirdType);
                    LiveDataResult<ThirdLoginData> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setData(result);
                    // Uses setValue, which LiveData permits only on the main thread.
                    UserLoginPresenter.this.thirdLoginResult.setValue(liveDataResult);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Logan.log("0xAuth/hw", "验证授权失败");
                LiveDataResult<ThirdLoginData> liveDataResult = new LiveDataResult<>();
                // An empty message is replaced by the fixed default "登录失败".
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? "登录失败" : msg);
                UserLoginPresenter.this.thirdLoginResult.setValue(liveDataResult);
            }
        }));

    }

    public void sendAuthCode(String phone, String areaNo) {
        // Code request of type "1", the same call the register presenter makes.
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

    /**
     * Maps platform ids to type names: 7 gives WX, 8 QQ, 9 HUAWEI and 10 WB. Any other id gives an
     * empty string, which is still sent and stored.
     */
    private String getThirdType(int platform) {
        if (platform == 9) return "HUAWEI";
        if (platform == 8) return "QQ";
        if (platform == 7) return "WX";
        if (platform == 10) return "WB";
        return "";
    }

}
