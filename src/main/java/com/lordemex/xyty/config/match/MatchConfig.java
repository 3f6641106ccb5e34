package com.lordemex.xyty.config.match;

import com.lordemex.xyty.config.api.MenuConfigHelper;

/**
 * Server switches of the score screens.
 */
public class MatchConfig {

    /** Menu id of the switch that shows a match's stage (group, round) in the score lists. */
    public static final String MENU_SHOW_STAGE = "match_show_stage";

    /** Menu id of the switch of the score tab on the main screen. */
    public static final String MENU_MATCH_TAB = "match_tab";

    /** Whether the main screen has the score tab (on unless the server switched it off). */
    public static boolean isMatchTabEnabled() {
        return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(MENU_MATCH_TAB, true);
    }

    public static boolean isShowStage() {
        return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(MENU_SHOW_STAGE, false);
    }
}
