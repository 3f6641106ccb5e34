package com.lordemex.xyty.config.anchor;

import com.lordemex.xyty.config.api.MenuConfigHelper;

/** The server's switch of the main screen's live tab. */
public class AnchorConfig {

    public static final String MENU_TAB = "anchor_tab";

    /** Whether the main screen has the tab (on unless the server switched it off). */
    public static boolean c() {
        return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(MENU_TAB, true);
    }
}
