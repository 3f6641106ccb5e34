/*
 * Maps the server's numeric odds keys onto Java fields. A key missing from the JSON leaves its
 * field null, so callers check each line before use.
 */
package com.lordemex.xyty.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/** A match's odds lines by type: 1/2/3 opening lines, 121/128/122 their live lines. */
public class MatchOdsBean {
    @SerializedName("1") public MatchOdsItemBean _1;
    @SerializedName("2") public MatchOdsItemBean _2;
    @SerializedName("3") public MatchOdsItemBean _3;
    @SerializedName("121") public MatchOdsItemBean _121;
    @SerializedName("128") public MatchOdsItemBean _128;
    @SerializedName("122") public MatchOdsItemBean _122;

    public MatchOdsItemBean get_1() { return _1; }
    public MatchOdsItemBean get_2() { return _2; }
    public MatchOdsItemBean get_3() { return _3; }
    public MatchOdsItemBean get_121() { return _121; }
    public MatchOdsItemBean get_128() { return _128; }
    public MatchOdsItemBean get_122() { return _122; }
}
