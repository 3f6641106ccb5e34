/*
 * Loads pages of PAGE_SIZE materials from url(), shown in a MaterialAdapter. Each request adds the
 * parent MaterialHomeFragment's sort, filters and sport type, and the user id from the "params"
 * argument. A reload (page 1) comes from initData or from a refresh event carrying this page's
 * refreshEvent value. A load-more begins when a downward scroll reaches the bottom while hasMore
 * is set and no load is running. Each reload bumps generation, so results of older requests are
 * dropped, and page, hasMore and the list change only when a current response arrives. Load-more
 * starts and every end are posted with refreshEvent() for the tab.
 */
package com.lordemex.xyty.xyty2.view.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.base.BaseFragment;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.MaterialDetailParams;
import com.lordemex.xyty.xyty1.data.MaterialParams;
import com.lordemex.xyty.xyty2.model.entity.MaterialData;
import com.lordemex.xyty.xyty2.model.entity.SelectorFilter;
import com.lordemex.xyty.xyty2.view.ui.activity.LikeHistoryActivity;
import com.lordemex.xyty.xyty2.view.ui.adapter.MaterialAdapter;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/**
 * A page of the material tab: the materials under the tab's filter and sort, reloaded when the
 * tab asks (KEY_REFRESH_EVENT_START_XX with this page's value), more loaded at the list's end.
 * Start and end of both are reported back to the tab.
 */
public class MaterialListFragment extends BaseFragment {
    static final String listUrl = "/material/list";
    static final int PAGE_SIZE = 20;

    protected final MaterialAdapter adapter = new MaterialAdapter();
    private RecyclerView list;
    /**
     * Last page shown. It stays 0 until the first page arrives.
     */
    private int page;
    /**
     * Set by every request and cleared only when a current response is handled. It keeps a second
     * load-more from starting while one is running.
     */
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Counts reloads. A request captures the value when it starts, and its result is used only if
     * no reload began since.
     */
    private int generation;

    public static MaterialListFragment newInstance(MaterialParams params) {
        return withParams(new MaterialListFragment(), params);
    }

    /**
     * Generic, so a subclass instance such as MaterialConsumeFragment gets the same argument
     * bundle and comes back typed as itself.
     */
    static <F extends MaterialListFragment> F withParams(F fragment, MaterialParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /** The value of the tab's refresh event this page answers. */
    protected int refreshEvent() {
        // With 0, this page answers refresh events carrying 0. A subclass overrides this to answer
        // another value.
        return 0;
    }

    protected String url() {
        return listUrl;
    }

    protected MaterialParams params() {
        Bundle args = getArguments();
        return args == null ? null : (MaterialParams) args.getSerializable("params");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_list;
    }

    @Override
    protected void initView() {
        list = findView(R.id.rv_zone);
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, view, position) -> LikeHistoryActivity.start2(this,
                new MaterialDetailParams(String.valueOf(adapter.getData().get(position).getId()))));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom is reached. hasMore and loading stop it from firing again
                // on each further scroll event at the end.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    // The start is posted before the request is built, so the tab sees it even if
                    // the request fails at once.
                    LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(refreshEvent());
                    load(page + 1);
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, value -> {
            // A refresh that carries another page's value is ignored.
            if (value != null && value == refreshEvent()) {
                load(1);
            }
        });
        // Every instance scrolls to the top on this event, whatever value it carries.
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).observe(this, value -> list.scrollToPosition(0));
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int next) {
        loading = true;
        // Only a reload starts a new generation, and a load-more takes the current one. For
        // example, with generation 3 a load-more for page 4 captures 3. If a refresh then makes it
        // 4, the page-4 rows are discarded instead of being appended to the new list.
        int gen = next == 1 ? ++generation : generation;
        RxHttp request = BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url()))
                .a("page", next).a("size", PAGE_SIZE);
        // Without a MaterialHomeFragment parent, no sort, filter or sport type values are used.
        SelectorFilter filter = getParentFragment() instanceof MaterialHomeFragment
                ? ((MaterialHomeFragment) getParentFragment()).buildSelectorFilter() : null;
        if (filter != null) {
            request.a("sort", filter.getSort())
                    .b("filters", filter.getFilters(), filter.getFilters() != null)
                    .b("sportType", filter.getSportType(), filter.getSportType() != null);
        }
        MaterialParams params = params();
        // The user id is included only when the argument bundle holds params that carry one.
        if (params != null && params.getUserId() != null) {
            request.a("userId", params.getUserId());
        }
        // Both outcomes go through onResult. A failure passes null rows, so one path posts the end
        // event for both.
        request.r(MaterialData.class).as(RxLife.d(this)).b(rows -> onResult(gen, next, rows), e -> onResult(gen, next, null));
    }

    /** Drops a response that a later reload has overtaken; a dropped load-more still reports its end. */
    private void onResult(int gen, int next, List<MaterialData> rows) {
        if (gen == generation) {
            onPage(next, rows);
        } else if (next != 1) {
            LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(refreshEvent());
        }
    }

    /** rows null: the request failed and the list stays as it was. */
    private void onPage(int next, List<MaterialData> rows) {
        // Cleared on failure too, so the next scroll to the bottom asks for the same page again.
        loading = false;
        if (rows != null) {
            page = next;
            // A full page means more may follow. 20 rows keep hasMore set, while 7 rows stop
            // load-more until a reload result resets it.
            hasMore = rows.size() >= PAGE_SIZE;
            if (next == 1) {
                adapter.setNewData(rows);
            } else {
                adapter.addData(rows);
            }
            // The empty text depends on the whole list, not only this page, so it shows only when
            // the adapter holds no rows.
            findView(R.id.tv_zone_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Posted for success and failure alike, on the key that matches the kind of load.
        LiveEventBus.get(next == 1 ? "KEY_REFRESH_EVENT_END_XX" : "KEY_LOADMORE_EVENT_END_XX", Integer.class)
                .post(refreshEvent());
    }
}
