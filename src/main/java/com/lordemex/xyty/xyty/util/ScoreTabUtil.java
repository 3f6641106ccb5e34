package com.lordemex.xyty.xyty.util;

import com.google.gson.Gson;
import com.lordemex.xyty.common.api.bean.MatchTabBean;
import com.lordemex.xyty.common.utils.SpUtil;

/** The match tabs to show, as the server last pushed them. */
public class ScoreTabUtil {

    public static final ScoreTabUtil a = new ScoreTabUtil();

    public void p(MatchTabBean bean) {
        if (bean != null) {
            SpUtil.putString("sp_match_tab", new Gson().toJson(bean));
        }
    }
}
