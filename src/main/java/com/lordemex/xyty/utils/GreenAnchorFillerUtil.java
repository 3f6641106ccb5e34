package com.lordemex.xyty.utils;

import com.lordemex.xyty.common.utils.SpUtil;

/**
 * The anchor-list filter the match requests send as listType (0 unless the server set another).
 */
public class GreenAnchorFillerUtil {

    public static final GreenAnchorFillerUtil INSTANCE = new GreenAnchorFillerUtil();

    private static final String SP_LIST_TYPE = "SP_GREEN_ANCHOR_LIST_TYPE";

    public int getListType() {
        return SpUtil.getInt(SP_LIST_TYPE, 0);
    }
}
