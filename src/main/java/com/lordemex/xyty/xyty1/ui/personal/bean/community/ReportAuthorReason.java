package com.lordemex.xyty.xyty1.ui.personal.bean.community;

/** A reason one may report an author for. */
public class ReportAuthorReason {
    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
