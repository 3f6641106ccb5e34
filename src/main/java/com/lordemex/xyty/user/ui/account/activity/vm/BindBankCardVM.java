/*
 * Runs three independent requests through UserHttpApi: the bank list, an SMS code and the card
 * binding. Each reports into its own LiveDataWrap, which observers read for either success data or
 * a failure code and message. Every request goes through BaseViewModel's onScopeStart, and nothing
 * here orders the calls.
 */
package com.lordemex.xyty.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.data.WdAccountReqBody;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.util.List;

/**
 * Binding a bank card as a withdrawal account: the bank list, the SMS code and the binding.
 */
public class BindBankCardVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<String> bindResult = new LiveDataWrap<>();
    public LiveDataWrap<List<String>> bankListResult = new LiveDataWrap<>();
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public BindBankCardVM(@NonNull Application application) {
        super(application);
    }

    public void getBankList(int type) {
        // type goes straight to getStringListById, and the reply is a list of strings published to
        // bankListResult.
        onScopeStart(userHttpApi.getStringListById(type, callbackOf(bankListResult)));
    }

    public void sendAuthCode(String phone, String token) {
        // Sends phone and token to submitVerify, and the string reply lands in sendAuthCodeResult.
        onScopeStart(userHttpApi.submitVerify(phone, token, callbackOf(sendAuthCodeResult)));
    }

    public void bindBankCard(WdAccountReqBody body) {
        // The filled body is sent as given, with no checks in this class.
        onScopeStart(userHttpApi.bindWithdrawAccount(body, callbackOf(bindResult)));
    }

    /**
     * Adapts an ApiCallback onto a LiveDataWrap: success data goes to setSuccess, and the failure
     * code and message go to setFailed. All three requests share it, so they report the same way.
     */
    private static <T> ApiCallback<T> callbackOf(LiveDataWrap<T> result) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.setFailed(code, msg);
            }
        };
    }
}
