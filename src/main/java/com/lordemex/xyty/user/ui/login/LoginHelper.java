package com.lordemex.xyty.user.ui.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.service.UserHttpApi;

import io.reactivex.disposables.Disposable;

/** The login state service, reached by the router at "/USER/LoginHelper". */
public class LoginHelper implements IProvider {

    @Override
    public void init(Context context) {
    }

    /** Asks the server for the logged-in user's status. */
    public Disposable K(LifecycleCallback<String> callback) {
        return new UserHttpApi().getUserStatus(callback);
    }

    /** Logs the user out on this device: forgets the user and tells the screens ("KEY_LogoutEvent"). */
    public void J() {
        LoginManager.logout();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).post(new LogoutEvent());
    }
}
