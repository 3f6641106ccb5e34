package com.lordemex.xyty.utils;

import com.lordemex.xyty.common.utils.SpUtil;

/**
 * The anchor-list filter the match requests send as listType (0 unless the server set another).
 */
public class GreenAnchorFillerUtil {

    public static final GreenAnchorFillerUtil INSTANCE = new GreenAnchorFillerUtil();

    private static final String SP_LIST_TYPE = "SP_GREEN_ANCHOR_LIST_TYPE";
    private static final String SP_ACTIVE_NOTICE = "SP_GREEN_ANCHOR_ACTIVE_NOTICE";

    public int getListType() {
        return SpUtil.getInt(SP_LIST_TYPE, 0);
    }

    /** After a login, logout or a switch update; the list type is read from the settings on each use. */
    public void updateListType() {
    }

    /** On the active-user report's notice ("KEY_ACTIVE_ANCHOR_NOTICE"); the notice's dialog is not part of this code. */
    public void showActiveNotice() {
    }

    /** Whether the active-user notice is (to be) shown. */
    public void setActiveNoticeShown(boolean shown) {
        SpUtil.putBoolean(SP_ACTIVE_NOTICE, shown);
    }
}
