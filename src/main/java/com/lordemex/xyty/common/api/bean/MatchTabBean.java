package com.lordemex.xyty.common.api.bean;

import java.util.List;

/** The match tabs the server pushes: which sports are shown, in order. */
public class MatchTabBean {
    public List<Integer> sportIds;
}
