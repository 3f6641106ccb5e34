package com.lordemex.xyty.xyty.data;

/** One past match with the same odds; the first item refers back to its history (not sent). */
public class IndexHistoryItem {
    private transient IndexHistoryData indexHistory;
    private String ovalue;

    public void setIndexHistory(IndexHistoryData indexHistory) {
        this.indexHistory = indexHistory;
    }

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }
}
