package com.lordemex.xyty.user.data;

/** An order's state after payment or closing. */
public class OrderCloseEntity {
}
