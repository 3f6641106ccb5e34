/*
 * A mutable bet request filled through setters from the odds panel. The odds values and ids of the
 * play are kept as strings as given, while the sport and match are ints.
 */
package com.lordemex.xyty.baselib.data.live.data.entity;

/** A bet asked for from the odds panel: the item, play, odds type and line, the odds, the match. */
public class BtingRequest {
    private String bttingItem;
    /**
     * The odds type and line of the chosen play, kept as text.
     */
    private String odIndex;
    /**
     * The odds value itself, kept as text, not parsed to a number.
     */
    private String od;
    private String playType;
    private String typeId;
    /**
     * A sport id and a match id that Gson or callers set as ints, unlike the string fields above.
     */
    private int sportId;
    private int matchId;

    public String getBttingItem() { return bttingItem; }
    public void setBttingItem(String bttingItem) { this.bttingItem = bttingItem; }
    public String getOdIndex() { return odIndex; }
    public void setOdIndex(String odIndex) { this.odIndex = odIndex; }
    public String getOd() { return od; }
    public void setOd(String od) { this.od = od; }
    public String getPlayType() { return playType; }
    public void setPlayType(String playType) { this.playType = playType; }
    public String getTypeId() { return typeId; }
    public void setTypeId(String typeId) { this.typeId = typeId; }
    public int getSportId() { return sportId; }
    public void setSportId(int sportId) { this.sportId = sportId; }
    public int getMatchId() { return matchId; }
    public void setMatchId(int matchId) { this.matchId = matchId; }
}
