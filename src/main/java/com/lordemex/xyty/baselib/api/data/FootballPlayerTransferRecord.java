package com.lordemex.xyty.baselib.api.data;

/** A soccer player's transfer record. */
public class FootballPlayerTransferRecord {
}
