/*
 * Opens shared screens through ARouter by path: the match detail with its match id, sport type and
 * tab, the ticket page, and the recharge page with the current user id. Login is not routed here
 * but handed to NavigateToDetailUtil.
 */
package com.lordemex.xyty.baselib.constant;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;

/**
 * Router jumps shared by several modules.
 */
public class RouterIntent {

    public static final String PATH_MATCH_DETAIL = "/SCORE/MatchDetailActivity";
    public static final String PATH_TICKET = "/USER/DotaDetailESActivity";
    public static final String PATH_RECHARGE = "/USER/LolDetailESActivity";

    /** A match's detail page (sportType 1 football, 2 basketball) opened on the named tab. */
    public static void startMatchDetail(Context context, long matchId, int sportType, String tab) {
        // The extra keys "matchId", "sportType" and "tab" are what the receiving screen gets, so
        // renaming one here changes what it reads.
        ARouter.getInstance().build(PATH_MATCH_DETAIL)
                .withLong("matchId", matchId)
                .withInt("sportType", sportType)
                .withString("tab", tab)
                .navigation(context);
    }

    public static void toLogin(Context context) {
        // Delegates to NavigateToDetailUtil instead of using a path constant like the other jumps.
        NavigateToDetailUtil.toLogin(context);
    }

    public static void toTicketPage(Context context) {
        ARouter.getInstance().build(PATH_TICKET).navigation(context);
    }

    public static void toRechargePage(Context context) {
        // The user id is read from LoginManager at the moment of the jump, not kept by this class.
        ARouter.getInstance().build(PATH_RECHARGE)
                .withLong("userId", LoginManager.getUserId())
                .navigation(context);
    }
}
