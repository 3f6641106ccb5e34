package com.lordemex.xyty.user.data;

/** A page of wallet recharges. */
public class WallRechargeData {
}
