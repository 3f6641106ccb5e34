package com.lordemex.xyty.common.vm;

import com.lordemex.xyty.baselib.data.live.data.entity.LiveSearch;
import java.util.List;

/** Builds the news part of a live search result; handed in by the screen that searches. */
public interface LiveSearchNewsHandler {
    List<?> buildNewsList(LiveSearch liveSearch);
}
