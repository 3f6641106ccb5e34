package com.lordemex.xyty.user.data;

/** A page of wallet spending. */
public class WallSpendData {
}
