package com.lordemex.xyty.baselib.data.match;

/** One odds line: the live value, the opening value and whether betting is open ("0" closed). */
public class MatchOdsItemBean {
    public String ovalue;
    public String ovalue0Slash;
    public String active;

    public String getOvalue() { return ovalue; }
    public String getActive() { return active; }
}
