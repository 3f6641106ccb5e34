package com.lordemex.xyty.user.data;

/** An order as created. */
public class OrderEntity {
}
