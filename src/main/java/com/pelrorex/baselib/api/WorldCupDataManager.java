package com.pelrorex.baselib.api;

import com.lordemex.xyty.baselib.api.data.WorldCupBean;
import com.lordemex.xyty.common.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/** The league labels the home screen shows as its first tabs, as last fetched (lable/matchLableList). */
public class WorldCupDataManager {
    private static final WorldCupDataManager instance = new WorldCupDataManager();

    private volatile List<WorldCupBean> worldCupList = new ArrayList<>();

    public static WorldCupDataManager getInstance() {
        return instance;
    }

    public List<WorldCupBean> getWorldCupList() {
        return worldCupList;
    }

    /** Fetches the labels of the given type and keeps them; after a failure the labels held stay. */
    public void load(int type) {
        new MatchHttpApi().getWorldCupBeans(type, new ApiCallback<List<WorldCupBean>>() {
            @Override
            public void onSuccess(List<WorldCupBean> list) {
                worldCupList = list;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
