/*
 * Builds an ARouter request for the live-room path and starts it from the given context. One
 * overload picks the room by its id and an optional tab; the other picks it by a match id and a
 * sport id.
 */
package com.lordemex.xyty.launcher;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordemex.xyty.launcher.entity.LiveParams;
import com.lordemex.xyty.launcher.entity.MatchLiveParams;

/**
 * Opens a live room.
 */
public class LiveLauncher {

    public static final String PATH_LIVE_ROOM = "/LIVE/LiveRoomActivity";

    public static void launch(Context context, LiveParams params) {
        // params must not be null; getTabName may return null.
        ARouter.getInstance().build(PATH_LIVE_ROOM).withString("roomId", params.getRoomId())
                .withString("tabName", params.getTabName()).navigation(context);
    }

    /** The live room of a match. */
    public static void launch(Context context, MatchLiveParams params) {
        ARouter.getInstance().build(PATH_LIVE_ROOM).withString("matchId", params.matchId).withInt("sportId", params.sportId)
                .navigation(context);
    }
}
