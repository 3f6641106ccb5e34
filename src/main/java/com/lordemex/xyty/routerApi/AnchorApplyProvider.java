/*
 * Answers the apply entry's questions: checkApplyState shows the entry to any logged-in user, and
 * apply opens RigActivity from the bound fragment's activity.
 */
package com.lordemex.xyty.routerApi;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.ui.account.activity.RigActivity;

/**
 * The anchor application: a logged-in user may apply, and applies through customer service.
 */
public class AnchorApplyProvider implements IAnchorApplyProvider {

    private Fragment host;

    @Override
    public void init(Context context) {
    }

    @Override
    public void bind(Fragment host) {
        this.host = host;
    }

    @Override
    public void checkApplyState(OnCallback callback) {
        callback.onResult(LoginManager.isLogin());
    }

    @Override
    public void apply(LifecycleOwner owner) {
        // Does nothing until bind has been called with a fragment that is attached to an activity;
        // the owner argument is not used.
        if (host != null && host.getActivity() != null) {
            RigActivity.Companion.start(host.getActivity());
        }
    }
}
