/*
 * Keeps the expert search history as a JSON list of strings under HISTORY_KEY in SpUtil and shows
 * it as a list. Searches are observed on the KEY_MATERIAL_SPECIAL_SEARCH_EVENT bus key. Each one
 * is moved to the front of the stored list, trimmed to MAX_HISTORY and saved. Tapping a row posts
 * that nickname back on the same key, so re-searching also reorders the history. The clear button
 * empties both the stored string and the list.
 */
package com.lordemex.xyty.xyty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.common.base.BaseFragment;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.MaterialSpecialSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The expert searches made before (newest first, at most 10); tapping one searches it again.
 */
public class MaterialSpecialSearchHistoryFragment extends BaseFragment {
    static final String HISTORY_KEY = "material_special_search_history";
    static final int MAX_HISTORY = 10;

    private final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zone) {
        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            helper.setText(R.id.tv_zone_title, item);
            // item_zone also has a time line, which history entries lack, so it is hidden.
            helper.setGone(R.id.tv_zone_time, false);
        }
    };

    public static MaterialSpecialSearchHistoryFragment newInstance() {
        return new MaterialSpecialSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_search;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_search_head)).setText(R.string.material_history);
        adapter.bindToRecyclerView((RecyclerView) findView(R.id.rv_search));
        // Shown straight from storage, so the history appears before any new search.
        adapter.setNewData(load());
        adapter.setOnItemClickListener((a, view, position) -> LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT",
                MaterialSpecialSearch.class).post(new MaterialSpecialSearch(adapter.getData().get(position))));
        findView(R.id.tv_search_clear).setOnClickListener(v -> {
            // The empty string is what load treats as having no history.
            SpUtil.putString(HISTORY_KEY, "");
            adapter.setNewData(new ArrayList<>());
        });
    }

    @Override
    protected void bindEvent() {
        // Every search made on the page goes to the top of the history.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, search -> {
            // Null events and empty nicknames are never stored.
            if (search == null || TextUtils.isEmpty(search.getNickname())) {
                return;
            }
            List<String> history = load();
            // Removing the existing copy first keeps entries unique. With history [b, a], a search
            // for a gives [a, b], not [a, b, a].
            history.remove(search.getNickname());
            history.add(0, search.getNickname());
            // Trims from the end, the least recently searched. An 11th distinct search drops the
            // oldest one.
            while (history.size() > MAX_HISTORY) {
                history.remove(history.size() - 1);
            }
            // Saved before it is shown, so storage and screen hold the same list.
            SpUtil.putString(HISTORY_KEY, new Gson().toJson(history));
            adapter.setNewData(history);
        });
    }

    private static List<String> load() {
        String json = SpUtil.getString(HISTORY_KEY);
        // Empty storage, or JSON that parses to null, yields a new ArrayList, so callers can add
        // and remove on the result.
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
