package com.lordemex.xyty.user.data;

/** The wallet's tabs. */
public class WalTabList {
}
