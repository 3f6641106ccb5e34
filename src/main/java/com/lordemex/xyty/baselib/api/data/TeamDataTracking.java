package com.lordemex.xyty.baselib.api.data;

/** Team streak statistics (continuous statics group). */
public class TeamDataTracking {
}
