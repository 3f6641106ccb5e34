package com.lordemex.xyty.xyty2.model.entity;

import java.util.List;

/** One page of the experts the user follows. */
public class FocusListBean {
    public List<FocusBean> list;

    public static class FocusBean {
        public int userId;
        public boolean isAttention;
        public String nickname;
        public String headUrl;
        public String personalDesc;
    }
}
