package com.lordemex.xyty.user.data;

/** A recharge order as created. */
public class RechargeEntity {
}
