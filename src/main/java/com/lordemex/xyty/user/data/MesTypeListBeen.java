package com.lordemex.xyty.user.data;

/**
 * One message of a typed message list (system notices, likes).
 */
public class MesTypeListBeen {
    private long id;
    private String title;
    private String content;
    private String nickName;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
