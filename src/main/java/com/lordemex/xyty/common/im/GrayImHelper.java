package com.lordemex.xyty.common.im;

import com.lordemex.xyty.common.utils.SpUtil;

/** Which IM the server has switched the app to ("1": RongYun), its second flag, and whether rooms must be rejoined. */
public class GrayImHelper {

    private static final GrayImHelper INSTANCE = new GrayImHelper();
    private boolean rejoin;

    public static GrayImHelper e() {
        return INSTANCE;
    }

    public String c() {
        return SpUtil.getString("sp_gray_im_type", "1");
    }

    public void h(String type) {
        SpUtil.putString("sp_gray_im_type", type);
    }

    public String d() {
        return SpUtil.getString("sp_gray_im_sub_type", "0");
    }

    public void j(String type) {
        SpUtil.putString("sp_gray_im_sub_type", type);
    }

    public boolean f() {
        return rejoin;
    }

    public void i(boolean rejoin) {
        this.rejoin = rejoin;
    }
}
