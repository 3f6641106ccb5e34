package com.lordemex.xyty.baselib.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lordemex.xyty.common.baseapp.AppContext;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's local database and the worker thread its queries run on. */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static DatabaseManager instance;

    /** Result of a query run on the worker thread; called on that thread. */
    public interface DatabaseCallback<T> {
        void onSuccess(T result);

        void onError(Exception error);
    }

    private DatabaseManager(Context context) {
        super(context, "xyty.db", null, 1);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(AppContext.getContext());
        }
        return instance;
    }

    /** Runs the query on the worker thread and hands its result or failure to the callback. */
    public static <T> void execute(Callable<T> query, DatabaseCallback<T> callback) {
        worker.execute(() -> {
            T result;
            try {
                result = query.call();
            } catch (Exception e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(result);
        });
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE followed (match_id INTEGER, sport_id INTEGER, user_id TEXT, device_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
