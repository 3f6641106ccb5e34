package com.lordemex.xyty.config.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's menu and feature switches, by menu id. A menu the server did not switch shows.
 */
public class MenuConfigHelper {

    private static final MenuConfigHelper INSTANCE = new MenuConfigHelper();

    private final Map<String, Boolean> menus = new HashMap<>();

    public static MenuConfigHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isMenuEnabledOrDefault(String menuId, boolean defaultValue) {
        Boolean enabled = menus.get(menuId);
        return enabled != null ? enabled : defaultValue;
    }

    public boolean isMenuEnabled(String menuId) {
        return isMenuEnabledOrDefault(menuId, true);
    }

    /** Takes the switches the server sent (menu id to enabled), replacing the earlier ones. */
    public synchronized void setMenus(Map<String, Boolean> switches) {
        menus.clear();
        if (switches != null) {
            menus.putAll(switches);
        }
    }
}
