package com.lordemex.xyty.config.Material;

import com.lordemex.xyty.config.api.MenuConfigHelper;

/** The server's switch of the main screen's material tab. */
public class MaterialConfig {

    public static final String MENU_TAB = "material_tab";

    /** Whether the main screen has the tab (on unless the server switched it off). */
    public static boolean c() {
        return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(MENU_TAB, true);
    }
}
