package com.lordemex.xyty.user.data;

/** A page of remittance records. */
public class RemittanceRecord {
}
