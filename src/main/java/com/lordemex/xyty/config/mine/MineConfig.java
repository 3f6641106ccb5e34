package com.lordemex.xyty.config.mine;

import com.lordemex.xyty.config.api.MenuConfigHelper;

/** The server's switch of the main screen's mine tab. */
public class MineConfig {

    public static final String MENU_TAB = "mine_tab";

    /** Whether the main screen has the tab (on unless the server switched it off). */
    public static boolean c() {
        return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(MENU_TAB, true);
    }
}
