/*
 * Reads the player's start values from the map it was opened with, and holds the video list a list
 * screen passes before opening it. The list is a single static field, so whichever screen sets it
 * last decides what the player reads. getPosition gives 0 and getUserId gives null when the map
 * itself is null.
 */
package com.lordemex.xyty.micro_video.util;

import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.micro_video.bean.MicroVideo;

import java.util.List;
import java.util.Map;

/** The player's start parameters ("position", "userId") and the list a video list hands over before opening it. */
public class MicroVideoParams {

    public static final String KEY_POSITION = "position";
    public static final String KEY_USER_ID = "userId";

    private static List<MicroVideo> videoList;

    public static List<MicroVideo> getVideoList() {
        return videoList;
    }

    public static void setVideoList(List<MicroVideo> list) {
        videoList = list;
    }

    public static int getPosition(Map<String, String> params) {
        return params == null ? 0 : StringParser.parseInt(params.get(KEY_POSITION));
    }

    public static String getUserId(Map<String, String> params) {
        return params == null ? null : params.get(KEY_USER_ID);
    }
}
