package com.lordemex.xyty1.app.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.service.UserHttpApi;

/**
 * Base of the main screen: doBeforeSetcontentView and onBeforeCreate come before the layout and the
 * SystemBarActivity hooks (initVM, initView, bindEvent, initData), onAfterCreate after them. The screen styles
 * its bars itself.
 */
public abstract class BaseMainActivity extends SystemBarActivity {

    /** Runs delayed work on the main thread; its pending work is dropped when the screen closes. */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        doBeforeSetcontentView();
        if (!onBeforeCreate(savedInstanceState)) {
            finish();
        }
        super.onCreate(savedInstanceState);
        onAfterCreate(savedInstanceState);
    }

    protected void doBeforeSetcontentView() {
    }

    /** False closes the screen. */
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return true;
    }

    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected boolean hasImmersionBar() {
        return false;
    }

    /** Tells the server the app has started. */
    protected void upAppStart() {
        new UserHttpApi().reportStartup();
    }

    protected void upAgentCode() {
    }

    protected void startTimer() {
    }

    /** Whether the window is shown full screen. */
    protected boolean isFullScreen() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
