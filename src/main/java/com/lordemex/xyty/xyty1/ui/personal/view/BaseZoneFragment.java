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
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/**
 * A zone (tab) of a user's space: the user's items of one kind, page by page as the list is
 * scrolled to its end.
 */
public abstract class BaseZoneFragment<T> extends BaseFragment {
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
    private boolean hasMore = true;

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

    protected void onItemClick(T item) {
    }

    protected PersonalInfo personalInfo() {
        return (PersonalInfo) requireArguments().getSerializable("personalInfo");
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
        PersonalInfo info = personalInfo();
        if (loading || (next > 1 && !hasMore) || info == null) {
            return;
        }
        loading = true;
        BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url()))
                .a("userId", info.getId())
                .b("anchorId", requireArguments().getString("anchorId"), requireArguments().getString("anchorId") != null)
                .a("page", next).a("size", PAGE_SIZE)
                .r(itemClass())
                .as(RxLife.d(this))
                .b(list -> onPage(next, list), e -> loading = false);
    }

    private void onPage(int next, List<T> list) {
        loading = false;
        page = next;
        hasMore = list.size() >= PAGE_SIZE;
        if (next == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        View empty = findView(R.id.tv_zone_empty);
        empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
