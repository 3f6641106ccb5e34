package com.lordemex.xyty.baselib.data;

/** One app configuration entry: a menu or feature switch (menuId) and whether it is on (status 1). */
public class ConfigData {
    private String menuId;
    private int status;

    public String getMenuId() {
        return menuId;
    }

    public int getStatus() {
        return status;
    }
}
