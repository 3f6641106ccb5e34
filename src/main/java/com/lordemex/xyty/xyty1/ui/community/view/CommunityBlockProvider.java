/*
 * Calls go in order: setBlockBean, then showBlockDialog, which asks for confirmation and, on
 * confirm, sends the block request for the bean's user. Success and failure both end in a toast.
 */
package com.lordemex.xyty.xyty1.ui.community.view;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.widget.dialog.ConfirmCancleDialog;
import com.lordemex.xyty.xyty1.ui.community.data.CommunityBlockBean;
import com.player.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/** Blocks a user after asking: their posts are no longer shown to the blocker. */
public class CommunityBlockProvider {
    static final String blockUrl = "/community/block";

    /**
     * Every block request is tied to this owner, given at construction; the constructor's activity
     * argument is not kept.
     */
    private final LifecycleOwner owner;
    private CommunityBlockBean blockBean;

    public CommunityBlockProvider(Activity activity, LifecycleOwner owner) {
        this.owner = owner;
    }

    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }

    public void showBlockDialog(Activity activity) {
        // Without a bean no dialog appears, so setBlockBean must be called first.
        if (blockBean == null) {
            return;
        }
        new ConfirmCancleDialog(activity, "", "确定拉黑" + blockBean.getNickName() + "吗？",
                (dialog, confirm) -> {
                    if (confirm) {
                        // block reads blockBean when confirm fires, so if the bean is replaced
                        // while the dialog is open, the newer user is the one blocked.
                        block();
                    }
                }).show();
    }

    private void block() {
        BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + blockUrl))
                .a("userId", blockBean.getUserId())
                .q(String.class)
                .as(RxLife.d(owner))
                .b(s -> ToastUtils.show("已拉黑"), e -> ToastUtils.show(new ErrorInfo(e).getErrorMsg()));
    }
}
