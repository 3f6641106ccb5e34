package com.lordemex.xyty.baselib.api.data;

/** One team or player ranking type of the data bank. */
public class TeamArchive {
}
