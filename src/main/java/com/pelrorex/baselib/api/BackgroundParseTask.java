package com.pelrorex.baselib.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lordemex.xyty.baselib.api.data.MatchPhraseBean;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a match's event text live off the main thread. The answer holds one list per kind of phrase, keyed by
 * the kind ({"1":[...],"2":[...]}): the list of the kind asked for (empty when absent) goes to the callback, an
 * answer of another shape to its onFailed.
 */
class BackgroundParseTask extends RxAsyncTask<String, List<MatchPhraseBean>> {

    private final ScopeCallback callback;
    private final int type;
    private volatile String failure;

    BackgroundParseTask(String data, ScopeCallback callback, int type) {
        super(data);
        this.callback = callback;
        this.type = type;
    }

    @Override
    public List<MatchPhraseBean> doInThread(String data) {
        List<MatchPhraseBean> list;
        try {
            JsonElement phrases = JsonParser.parseString(data).getAsJsonObject().get(String.valueOf(type));
            list = phrases == null || phrases.isJsonNull() ? null
                    : new Gson().<List<MatchPhraseBean>>fromJson(phrases, new TypeToken<List<MatchPhraseBean>>() {
                    }.getType());
        } catch (RuntimeException e) {
            failure = String.valueOf(e.getMessage());
            return null;
        }
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void doInUIThread(List<MatchPhraseBean> list) {
        if (failure != null) {
            callback.onFailed(-1, failure);
        } else {
            callback.onSuccess(list);
        }
    }
}
