package com.lordemex.xyty.xyty.data;

import java.util.List;

/** Past matches with the same odds: the line (valuex) and the matches (list). */
public class IndexHistoryData {
    public List<IndexHistoryItem> list;
    private String valuex;

    public String getValuex() {
        return valuex;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }
}
