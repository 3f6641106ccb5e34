package com.lordemex.xyty.xyty1.data;

/** A user's public profile. */
public class PersonalInfo {
}
