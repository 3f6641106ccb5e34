package com.lordemex.xyty.common.utils;

import android.content.Context;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.entity.TaskIntegralEvent;
import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.baseapp.BaseApplication;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;

/**
 * Jumps to the login screen or back to a tab of the main screen.
 */
public class NavigationUtils {

    public static final String MAIN_ACTIVITY = "com.lordemex.xyty1.app.ui.main.CameraSwitchActivity";

    /** A tab of the main screen, by the name the main screen gives it. */
    public enum MainTab {
        MINE(com.lordemex.xyty1.app.entity.MainTab.user.getName());

        private final String tabName;

        MainTab(String tabName) {
            this.tabName = tabName;
        }
    }

    public static void toLogin(Context context) {
        NavigateToDetailUtil.toLogin(context);
    }

    /** Back to the main screen (closing the screens above it), on the given tab: the main screen selects it from KEY_TASK_INTEGRAL_EVENT. */
    public static void toMainTab(MainTab tab) {
        Context context = AppContext.getContext();
        Intent intent = new Intent().setClassName(context, BaseApplication.getLoaderClassFactory().loadMainActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        TaskIntegralEvent event = new TaskIntegralEvent();
        event.type = tab.tabName;
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(event);
    }
}
