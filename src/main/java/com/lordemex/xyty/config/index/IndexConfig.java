package com.lordemex.xyty.config.index;

import com.lordemex.xyty.config.api.MenuConfigHelper;

/** The server's switch of the main screen's news tab. */
public class IndexConfig {

    public static final String MENU_TAB = "index_tab";

    /** Whether the main screen has the tab (on unless the server switched it off). */
    public static boolean c() {
        return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(MENU_TAB, true);
    }
}
