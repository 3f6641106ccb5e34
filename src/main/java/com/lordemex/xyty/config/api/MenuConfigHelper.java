/*
 * Keeps the server's on/off state for each menu id in one shared map: load fetches the app
 * configuration and setMenus swaps in its entries. Readers fall back to a default for any id the
 * server did not send. Reads and the refill are synchronized on the single instance, so a read
 * never sees a half-filled map.
 */
package com.lordemex.xyty.config.api;

import com.lordemex.xyty.baselib.data.ConfigData;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.util.HashMap;
import java.util.List;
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
        // A stored true or false wins; an id that is missing returns defaultValue.
        return enabled != null ? enabled : defaultValue;
    }

    public boolean isMenuEnabled(String menuId) {
        return isMenuEnabledOrDefault(menuId, true);
    }

    /** Loads the switches from the server's app configuration; they replace the earlier ones. */
    public void load() {
        new UserHttpApi().getConfigs(0, new ApiCallback<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> configs) {
                setMenus(configs);
            }

            // On failure the switches from the earlier load stay as they were.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    synchronized void setMenus(List<ConfigData> configs) {
        // Cleared first, so an id the server no longer sends, or a null list, falls back to its
        // default.
        menus.clear();
        if (configs != null) {
            for (ConfigData config : configs) {
                if (config != null && config.getMenuId() != null) {
                    // Any status other than 1 switches the menu off; if an id repeats, its last
                    // entry is kept.
                    menus.put(config.getMenuId(), config.getStatus() == 1);
                }
            }
        }
    }
}
