package com.lordemex.xyty.config.match;

import com.lordemex.xyty.common.utils.SpUtil;

public class MatchBasketballConfig {
    /** Whether basketball rows show the animation-live icon. */
    public static boolean e() {
        return SpUtil.getBoolean("basketball_show_anim_live", true);
    }
}
