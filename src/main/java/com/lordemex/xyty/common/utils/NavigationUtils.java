package com.lordemex.xyty.common.utils;

import android.content.Context;
import android.content.Intent;

import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.baseapp.BaseApplication;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;

/**
 * Jumps to the login screen or back to a tab of the main screen.
 */
public class NavigationUtils {

    public static final String MAIN_ACTIVITY = "com.lordemex.xyty1.app.ui.main.CameraSwitchActivity";
    /** Extra of the main screen's intent: the name of the tab to show. */
    public static final String EXTRA_MAIN_TAB = "main_tab";

    public enum MainTab {
        MINE
    }

    public static void toLogin(Context context) {
        NavigateToDetailUtil.toLogin(context);
    }

    /** Back to the main screen (closing the screens above it), on the given tab. */
    public static void toMainTab(MainTab tab) {
        Context context = AppContext.getContext();
        Intent intent = new Intent().setClassName(context, BaseApplication.getLoaderClassFactory().loadMainActivity());
        intent.putExtra(EXTRA_MAIN_TAB, tab.name());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
