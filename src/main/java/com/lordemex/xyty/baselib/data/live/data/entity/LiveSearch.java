package com.lordemex.xyty.baselib.data.live.data.entity;

import java.util.List;

/** Search result of the live server; newsList is built on the client by a LiveSearchNewsHandler. */
public class LiveSearch {
    private transient List<?> newsList;

    public void setNewsList(List<?> newsList) {
        this.newsList = newsList;
    }
}
