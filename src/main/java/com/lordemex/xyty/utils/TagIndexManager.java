package com.lordemex.xyty.utils;

import com.lordemex.xyty.common.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The position last chosen in a tabbed or dated list, by tag, so that the list reopens there; kept for the
 * session, or saved when persist is true.
 */
public class TagIndexManager {

    private static final TagIndexManager INSTANCE = new TagIndexManager();
    private static final String SP_PREFIX = "SP_TAG_INDEX_";

    private final Map<Integer, String> indexes = new HashMap<>();

    public static TagIndexManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveIndex(int tag, String index, boolean persist) {
        indexes.put(tag, index);
        if (persist) {
            SpUtil.putString(SP_PREFIX + tag, index);
        }
    }

    /** The saved index of the tag, "" when none. */
    public synchronized String getIndex(int tag) {
        String index = indexes.get(tag);
        return index != null ? index : SpUtil.getString(SP_PREFIX + tag, "");
    }

    /** Forgets the session's indexes (saved ones stay). */
    public synchronized void clear() {
        indexes.clear();
    }
}
