package com.lordemex.xyty.config;

import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.config.api.MenuConfigHelper;

public class BaseConfig {
    public static boolean isMenuItemEnabled(String menuId) {
        return MenuConfigHelper.getInstance().isMenuEnabled(menuId);
    }

    /**
     * Whether the switch menuId is on; the same as isMenuItemEnabled.
     */
    public static boolean isOpen(String menuId) {
        return isMenuItemEnabled(menuId);
    }

    /**
     * getChannel() must return non-null, since equals is called on it; on other channels
     * defaultValue passes through unchanged.
     */
    public static boolean isMenuEnabledWithDefault(String menuId, boolean defaultValue) {
        // the "F0" channel always falls back to enabled
        if (AppUtils.getChannel().equals("F0")) {
            return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(menuId, true);
        } else {
            return MenuConfigHelper.getInstance().isMenuEnabledOrDefault(menuId, defaultValue);
        }
    }
}
