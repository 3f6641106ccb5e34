/*
 * All four fields are set only by the constructor, and only getters follow, so an instance built
 * for the request keeps its values afterward.
 */
package com.lordemex.xyty.baselib.api.entity;

/** One odds company of the list the user saves (update/user/book). */
public class ComitBookBean {
    private String bookId;
    private boolean top;
    private long addTime;
    /**
     * Unlike top, this is an int, and this class places no limit on its values.
     */
    private int isDefault;

    public ComitBookBean(String bookId, boolean top, long addTime, int isDefault) {
        this.bookId = bookId;
        this.top = top;
        this.addTime = addTime;
        this.isDefault = isDefault;
    }

    public String getBookId() {
        return bookId;
    }

    public boolean isTop() {
        return top;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
