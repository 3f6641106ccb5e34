package com.lordemex.xyty.user.data;

import java.util.List;

/** A page of the user's messages. */
public class UserMessagerBean {

    private List<UserMessageListBeen> records;

    public List<UserMessageListBeen> getRecords() {
        return records;
    }
}
