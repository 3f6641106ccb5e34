package com.lordemex.xyty.baselib.data;

/** One app configuration entry. */
public class ConfigData {
}
