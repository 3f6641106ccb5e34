package com.lordemex.xyty.baselib.api.data;

/** The rounds of a season schedule. */
public class RoundInfoResponse {
}
