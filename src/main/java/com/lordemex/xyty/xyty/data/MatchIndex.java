package com.lordemex.xyty.xyty.data;

/** One odds line of a match for one company and play type (typeId "1"/"121": Asian handicap). */
public class MatchIndex {
    private String typeId;
    private String ovalueSlash;
    private String ovalue0Slash;
    /** The line (handicap or total) and the other side's line. */
    public String ovalue;
    private String value2;
    /** Odds of home, away and draw, and the values before the last change. */
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    private String lastValueForType1;
    private String lastValueForType2;
    private String lastValueForTypeX;

    public String getOvalue() {
        return ovalue;
    }

    public String getValue2() {
        return value2;
    }

    public String getValueForType1ForEurope() {
        return valueForType1;
    }

    public String getValueForType2ForEurope() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    /** 1 the odds rose since the last value, -1 fell, 0 unchanged or unknown. */
    public int getHomeOdsChange() {
        return change(lastValueForType1, valueForType1);
    }

    public int getAwayOdsChange() {
        return change(lastValueForType2, valueForType2);
    }

    public int getDrawOdsChange() {
        return change(lastValueForTypeX, valueForTypeX);
    }

    private static int change(String last, String now) {
        try {
            return Integer.signum(new java.math.BigDecimal(now).compareTo(new java.math.BigDecimal(last)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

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
