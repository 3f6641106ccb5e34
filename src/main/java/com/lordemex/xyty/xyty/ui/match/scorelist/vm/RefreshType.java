package com.lordemex.xyty.xyty.ui.match.scorelist.vm;

/** Why a score list loads: first load, pull to refresh, next page, timer. */
public enum RefreshType {
    LOADING, REFRESH, LOAD_MORE, TIMER_LOADING
}
