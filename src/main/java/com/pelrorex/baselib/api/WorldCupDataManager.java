package com.pelrorex.baselib.api;

import com.lordemex.xyty.baselib.api.data.WorldCupBean;
import com.lordemex.xyty.common.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the league labels (MatchHttpApi's world-cup list) that lead the material tab's tabs. The
 * list is fetched when the manager is first used; until it arrives it is empty.
 */
public class WorldCupDataManager {
    private static WorldCupDataManager instance;
    private volatile List<WorldCupBean> worldCupList = new ArrayList<>();

    public static synchronized WorldCupDataManager getInstance() {
        if (instance == null) {
            instance = new WorldCupDataManager();
            instance.load();
        }
        return instance;
    }

    public List<WorldCupBean> getWorldCupList() {
        return worldCupList;
    }

    /** Asks the server for the labels again; a failure keeps the list there is. */
    public void load() {
        new MatchHttpApi().getWorldCupBeans(1, new ApiCallback<List<WorldCupBean>>() {
            @Override
            public void onSuccess(List<WorldCupBean> list) {
                worldCupList = list == null ? new ArrayList<>() : list;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
