/*
 * Loads the withdrawal screen's data as four independent requests, each posting success or failure
 * into its own LiveDataWrap for the screen to observe. The purse is passed on as is and the
 * withdrawal mode becomes a plain Boolean. The two account checks share loadBind, which turns the
 * fetched account list into bound or not. The calls need no fixed order, and each request's handle
 * is passed to onScopeStart.
 */
package com.lordemex.xyty.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.data.PurseData;
import com.lordemex.xyty.user.data.WdAccount;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.util.List;

/**
 * Withdrawal home: the purse, whether an Alipay account (type 1) and a bank card (type 2) are
 * bound, and whether withdrawals are counted in balls-diamonds (true) or cash.
 */
public class WdVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<Boolean> withdrawTypeData = new LiveDataWrap<>();
    public LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> alipayBindData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> bankBindData = new LiveDataWrap<>();

    public WdVM(@NonNull Application application) {
        super(application);
    }

    public void loadPurse() {
        onScopeStart(userHttpApi.getPurse(new ApiCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                purseData.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                purseData.setFailed(code, msg);
            }
        }));
    }

    public void loadAlipayBind() {
        loadBind(1, alipayBindData);
    }

    public void loadBankBind() {
        loadBind(2, bankBindData);
    }

    /**
     * type selects the account kind to fetch (1 from loadAlipayBind, 2 from loadBankBind), and
     * result is the LiveDataWrap that receives the outcome.
     */
    private void loadBind(int type, LiveDataWrap<Boolean> result) {
        onScopeStart(userHttpApi.getWithdrawAccounts(type, new ApiCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                // Bound means at least one account came back: a null or empty list gives false,
                // and a list of one or more gives true.
                result.setSuccess(data != null && !data.isEmpty());
            }

            @Override
            public void onFailed(int code, String msg) {
                result.setFailed(code, msg);
            }
        }));
    }

    public void loadWithdrawType() {
        onScopeStart(userHttpApi.getBooleanConfig(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null config value is read as false, so observers never receive null on
                // success.
                withdrawTypeData.setSuccess(data != null && data);
            }

            @Override
            public void onFailed(int code, String msg) {
                withdrawTypeData.setFailed(code, msg);
            }
        }));
    }
}
