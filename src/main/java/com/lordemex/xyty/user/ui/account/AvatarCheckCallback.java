/*
 * Handles the reply to an avatar long-press in AccountFragment. It re-enables the avatar and opens
 * the picker only for the exact reply "true"; any other reply opens SysMLiActivity, and failures
 * show a toast.
 */
package com.lordemex.xyty.user.ui.account;

import android.text.TextUtils;

import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.SysMLiActivity;

class AvatarCheckCallback extends LifecycleCallback<String> {

    /**
     * Set by the long-press handler right after construction, and it must be set before either
     * callback runs.
     */
    AccountFragment fragment;
    protected AvatarCheckCallback() {
        super(null);
    }


    @Override
    public void onFailed(int code, String errorMsg) {
        fragment.showToastMsgShort(TextUtils.isEmpty(errorMsg) ? AppUtils.getString(R.string.gx) : errorMsg);
        fragment.avatarView.setEnabled(true);
    }

    @Override
    public void onSuccess(String result) {
        fragment.avatarView.setEnabled(true);
        if(TextUtils.isEmpty(result) || !result.equals("true")){
            SysMLiActivity.start(fragment.getActivity());
        }else{
            fragment.showAvatarPicker();
        }
    }
}
