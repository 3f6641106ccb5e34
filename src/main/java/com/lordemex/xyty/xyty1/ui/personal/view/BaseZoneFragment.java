/*
 * A paged list base for a user's items: the subclass supplies the request path, the item class and
 * each row's title and time text. initData requests page 1, and the scroll listener asks for the
 * next page whenever the list cannot scroll further down. loadPage skips requests while one is
 * pending or after the last page. onPage records the page, replaces or appends the rows and shows
 * the empty text. The user and anchor are read from fragment arguments under any of several keys.
 */
package com.lordemex.xyty.xyty1.ui.personal.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.base.BaseFragment;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.AnchorZoneParams;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.data.ZoneParams;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/**
 * A zone (tab) of a user's space or home page: the user's items of one kind (of the type the host
 * passes, if any), page by page as the list is scrolled to its end.
 */
public abstract class BaseZoneFragment<T> extends BaseFragment {
    /**
     * This is sent as the page size and is also the threshold onPage uses to decide whether more
     * pages exist.
     */
    static final int PAGE_SIZE = 20;

    private final BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_zone) {
        @Override
        protected void convert(BaseViewHolder helper, T item, int position) {
            helper.setText(R.id.tv_zone_title, title(item));
            helper.setText(R.id.tv_zone_time, time(item));
        }
    };
    private int page;
    private boolean loading;
    /**
     * hasMore starts true and is consulted only for pages after 1, so page 1 can always be
     * requested.
     */
    private boolean hasMore = true;

    /**
     * The keys written here, personalInfo and anchorId, are the ones userId() and anchorId() read
     * back.
     */
    protected static <F extends Fragment> F withInfo(F fragment, PersonalInfo info, String anchorId) {
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", info);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The path of the zone's list request. */
    protected abstract String url();

    protected abstract Class<T> itemClass();

    protected abstract String title(T item);

    protected abstract String time(T item);

    /**
     * This does nothing by default; subclasses override it to react to taps.
     */
    protected void onItemClick(T item) {
    }

    /**
     * The user whose items these are, as the host hands it: the profile (personalInfo), zone params
     * (params), the id as text (personal_user_id) or as a number (userId).
     */
    private String userId() {
        Bundle args = requireArguments();
        PersonalInfo info = (PersonalInfo) args.getSerializable("personalInfo");
        if (info != null) {
            // The string id is preferred; when it is null, the numeric userId is used as text.
            return info.getId() != null ? info.getId() : String.valueOf(info.getUserId());
        }
        if (args.getSerializable("params") instanceof ZoneParams) {
            return ((ZoneParams) args.getSerializable("params")).getUserId();
        }
        // When a userId key is present it wins over personal_user_id. With neither key the result
        // is null, and loadPage then sends nothing.
        return args.containsKey("userId") ? String.valueOf(args.getLong("userId")) : args.getString("personal_user_id");
    }

    /** The anchor whose items these are, if any: given itself or in anchor zone params. */
    private String anchorId() {
        Bundle args = requireArguments();
        Object params = args.getSerializable("params");
        // Anchor zone params take precedence over a plain anchorId argument.
        return params instanceof AnchorZoneParams ? ((AnchorZoneParams) params).getAnchorId() : args.getString("anchorId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_list;
    }

    @Override
    protected void initView() {
        RecyclerView list = findView(R.id.rv_zone);
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter.getData().get(position)));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling repeatedly at the end fires this many times, but loadPage drops the
                // extra calls while a request is pending.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadPage(1);
    }

    private void loadPage(int next) {
        String userId = userId();
        // With no user id there is no request at all, not even page 1.
        if (loading || (next > 1 && !hasMore) || userId == null) {
            return;
        }
        loading = true;
        // On failure only loading is cleared; page and hasMore stay as they were, so the next
        // scroll to the end retries the same page.
        BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url()))
                .a("userId", userId)
                .b("anchorId", anchorId(), anchorId() != null)
                .b("type", requireArguments().getInt("type"), requireArguments().containsKey("type"))
                .a("page", next).a("size", PAGE_SIZE)
                .r(itemClass())
                .as(RxLife.d(this))
                .b(list -> onPage(next, list), e -> loading = false);
    }

    private void onPage(int next, List<T> list) {
        loading = false;
        page = next;
        // For example, 20 items allow another request, while 12 mark the last page.
        hasMore = list.size() >= PAGE_SIZE;
        // Page 1 replaces the rows, so a fresh first load drops old data, while later pages
        // append.
        if (next == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        View empty = findView(R.id.tv_zone_empty);
        // The empty text shows only when no rows exist at all, which happens after an empty first
        // page.
        empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
