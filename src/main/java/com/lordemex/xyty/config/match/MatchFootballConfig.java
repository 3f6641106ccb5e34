/*
 * Reads four stored display switches of the score rows through SpUtil, each under its own key and
 * on until it is stored as false.
 */
package com.lordemex.xyty.config.match;

import com.lordemex.xyty.common.utils.SpUtil;

/** Switches of the score rows (stored settings, on unless switched off). */
public class MatchFootballConfig {
    public static boolean isShowTip() {
        return SpUtil.getBoolean("match_show_tip", true);
    }

    public static boolean isShowMaterial() {
        return SpUtil.getBoolean("match_show_material", true);
    }

    public static boolean isShowGrade() {
        return SpUtil.getBoolean("match_show_grade", true);
    }

    public static boolean isShowAnchor() {
        return SpUtil.getBoolean("match_show_anchor", true);
    }
}
