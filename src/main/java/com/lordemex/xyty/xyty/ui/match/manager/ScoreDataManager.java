/*
 * Groups schedule items into a flat list for a multi-type adapter, with each league head followed
 * directly by its match rows. All three public converters run the same grouping. The finished
 * converter reports through a callback instead of returning, and it passes any runtime failure to
 * onError instead of throwing.
 */
package com.lordemex.xyty.xyty.ui.match.manager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.dao.DatabaseManager;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.data.MatchScoreRootBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Turns a schedule page into list rows: a league head (type 0) followed by its matches. */
public class ScoreDataManager {

    public static List<MultiItemEntity> convertUpcoming(List<MatchScheduleListItemBean> list) {
        return group(list);
    }

    public static List<MultiItemEntity> convertUnknown(List<MatchScheduleListItemBean> list) {
        return group(list);
    }

    public static void convertFinished(List<MatchScheduleListItemBean> list, DatabaseManager.DatabaseCallback<List<MultiItemEntity>> callback) {
        // onSuccess runs inside the try as well, so an exception thrown by the callback itself is
        // also routed to onError.
        try {
            callback.onSuccess(group(list));
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }

    /** Rows by league in order of first appearance; a match is type 2 before the start, else type 1. */
    static List<MultiItemEntity> group(List<MatchScheduleListItemBean> list) {
        List<MultiItemEntity> rows = new ArrayList<>();
        // A null page yields an empty list rather than failing.
        if (list == null) {
            return rows;
        }
        // LinkedHashMap keeps leagues in the order of their first match; for example, items A1,
        // B1, A2 give the rows A, A1, A2, B, B1.
        Map<String, MatchScoreRootBean> leagues = new LinkedHashMap<>();
        for (MatchScheduleListItemBean match : list) {
            // A missing league name is grouped under the empty name, so all such matches share one
            // head.
            String name = match.leagueName == null ? "" : match.leagueName;
            MatchScoreRootBean root = leagues.get(name);
            if (root == null) {
                root = new MatchScoreRootBean(name);
                leagues.put(name, root);
            }
            root.children.add(new MatchScheduleScoreBean(match.status == 1 ? 2 : 1, match));
        }
        // The head goes first and its children follow, matching where toggleLeague reinserts them.
        for (MatchScoreRootBean root : leagues.values()) {
            rows.add(root);
            rows.addAll(root.children);
        }
        return rows;
    }
}
