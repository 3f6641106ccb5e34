package com.lordemex.xyty.xyty.data;

/** One odds line of a match for one company and play type (typeId "1"/"121": Asian handicap). */
public class MatchIndex {
    private String typeId;
    private String ovalueSlash;
    private String ovalue0Slash;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public String getOvalue0Slash() {
        return ovalue0Slash;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }
}
