/*
 * loadData, reached through the ItemTemplateVM template, starts two requests side by side. Invite
 * statistics go to the template's postSuccess or postFailed, and the withdrawal info goes to
 * withdrawResult. Neither waits for the other, so they may finish in either order and one can fail
 * while the other succeeds.
 */
package com.lordemex.xyty.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.base.template.ItemTemplateVM;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.data.InviteBean;
import com.lordemex.xyty.user.data.WdInfoBean;
import com.lordemex.xyty.user.service.UserHttpApi;

/**
 * Invite statistics (the template's result) and the amount already withdrawn.
 */
public class InviteVM extends ItemTemplateVM {

    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * Holds only the already-withdrawn amount string, not the whole WdInfoBean.
     */
    public LiveDataWrap<String> withdrawResult = new LiveDataWrap<>();

    public InviteVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        loadInviteData();
        // Starts right after the invite request without waiting for it.
        loadWithdrawInfo();
    }

    public void loadInviteData() {
        onScopeStart(userHttpApi.getInvite(new ApiCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean data) {
                // An InviteBean is reported through the template's success channel, not a field of
                // this class.
                postSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                postFailed(code, msg);
            }
        }));
    }

    public void loadWithdrawInfo() {
        onScopeStart(userHttpApi.getWithdrawInfo(new ApiCallback<WdInfoBean>() {
            @Override
            public void onSuccess(WdInfoBean data) {
                // Keeps just getAlreadyMoney from the reply and discards the rest.
                withdrawResult.setSuccess(data.getAlreadyMoney());
            }

            @Override
            public void onFailed(int code, String msg) {
                withdrawResult.setFailed(code, msg);
            }
        }));
    }
}
