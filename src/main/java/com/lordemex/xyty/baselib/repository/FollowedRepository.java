/*
 * Looks up followed matches in the local table followed through DatabaseManager. isFollowed
 * queries on the caller's thread, while the two query methods run on DatabaseManager's worker
 * thread and report to a callback. All three share find, which adds an owner condition to the
 * match and sport filter.
 */
package com.lordemex.xyty.baselib.repository;

import android.database.Cursor;
import com.lordemex.xyty.baselib.dao.DatabaseManager;
import com.lordemex.xyty.baselib.entity.FollowedEntity;

/** Which matches the user or this device follows, from the local table followed. */
public class FollowedRepository {

    /** Whether the match is followed by the user or by the device. */
    public static boolean isFollowed(int matchId, int sportId, String userId, String deviceId) {
        // String.valueOf turns a null id into the text "null", so neither bound argument is ever
        // null here.
        return find(matchId, sportId, "(user_id = ? OR device_id = ?)", String.valueOf(userId), String.valueOf(deviceId)) != null;
    }

    public static void queryFollowByUser(int matchId, int sportId, String userId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        // The callback runs on the worker thread. It gets null when no row matches and onError if
        // the query throws.
        DatabaseManager.execute(() -> find(matchId, sportId, "user_id = ?", userId), callback);
    }

    public static void queryFollowByDevice(int matchId, int sportId, String deviceId, DatabaseManager.DatabaseCallback<FollowedEntity> callback) {
        DatabaseManager.execute(() -> find(matchId, sportId, "device_id = ?", deviceId), callback);
    }

    private static FollowedEntity find(int matchId, int sportId, String owner, String... ownerArgs) {
        // Argument order follows the placeholders: match id, sport id, then the owner's values.
        // For example, (12, 1, "u", "d") gives ["12", "1", "u", "d"].
        String[] args = new String[2 + ownerArgs.length];
        args[0] = String.valueOf(matchId);
        args[1] = String.valueOf(sportId);
        System.arraycopy(ownerArgs, 0, args, 2, ownerArgs.length);
        // try-with-resources closes the cursor on every path. Only the first matching row is
        // turned into an entity.
        try (Cursor c = DatabaseManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT match_id, sport_id, user_id, device_id FROM followed WHERE match_id = ? AND sport_id = ? AND " + owner, args)) {
            return c.moveToFirst() ? new FollowedEntity(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3)) : null;
        }
    }
}
