/*
 * Shows one user's follow or fan list as pages in a RecyclerView and lets the viewer follow or
 * unfollow each row. start() packs type, index and userId into the Intent, and initView picks the
 * list type from it. initData shows the loading placeholder and loads page 1. load then fetches a
 * page through UserHttpApi.getAttention and replaces or appends rows, while page and the load-more
 * switch track progress. A follow-button tap goes through PersonalHttpApi.attention, flips the row
 * and broadcasts the new state.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.data.bean.FollowState;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.AttentionResponseData;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.xyty1.http.PersonalHttpApi;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty2.model.entity.FocusListBean;
import com.lordemex.xyty.xyty2.view.ui.adapter.SubscribeAdapter;
import com.player.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follow list (type 1) or fan list (type 2) of a user, page by page: pull to refresh, load more
 * while the pages come full.
 */
public class AccResetPwActivity extends BaseRefreshActivity {
    /**
     * Rows asked for per request. A reply shorter than this ends load-more.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Starts empty. load swaps or extends its rows, and both click listeners read rows from it by
     * position.
     */
    private final SubscribeAdapter adapter = new SubscribeAdapter(new ArrayList<>());
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private int type;
    /**
     * Last page that loaded successfully. It only moves in onSuccess, so a failed load-more asks
     * for the same next page again.
     */
    private int page;

    /**
     * userId is stored as a string extra, and load reads it back for every request.
     */
    public static void start(Context context, int type, int index, String userId) {
        Intent intent = new Intent(context, AccResetPwActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wru;
    }

    @Override
    protected void initView() {
        // the user space (by the router) names the list clickType, start() names it type
        type = getIntent().getIntExtra("clickType", getIntent().getIntExtra("type", 1));
        // Only type 2 gets the fans title. The default 1 and any other value get the follow-list
        // title.
        getCommonTitleBar().setCenterTitle(getString(type == 2 ? R.string.mine_fans : R.string.mine_title_follow_list));
        placeholderView = findViewById(R.id.placeholder);
        // Retrying from the error view runs initData, which shows loading again and reloads from
        // page 1.
        placeholderView.setPageErrorRetryListener(v -> initData());
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        initRefreshListener();
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        // as the followed experts' list (LiveStartActivity): the button follows or unfollows, the rest opens the user
        adapter.setOnItemChildClickListener((a, view, position) -> {
            FocusListBean.FocusBean user = adapter.getData().get(position);
            // Any child click other than the follow button opens that user's detail page, with 3
            // passed as the third argument.
            if (view.getId() != R.id.flow_expert_attention) {
                NavigateToDetailUtil.toUserDetail(this, user.userId + "", 3);
                return;
            }
            // The vibration comes before the login check, so it also happens when the tap leads to
            // the login page.
            VibratorManager.INSTANCE.vibrate();
            if (LoginManager.isLogin()) {
                toggleAttention(user);
            } else {
                NavigateToDetailUtil.toLogin(this);
            }
        });
        adapter.setOnItemClickListener((a, view, position) ->
                NavigateToDetailUtil.toUserDetail(this, adapter.getData().get(position).userId + "", 3));
    }

    private void toggleAttention(FocusListBean.FocusBean user) {
        // The state is captured at tap time: a followed row is unfollowed, otherwise followed. For
        // example, isAttention true calls attention with true, and on success sets isAttention to
        // false, shows R.string.zf and posts false.
        boolean isCancel = user.isAttention;
        new PersonalHttpApi().attention(this, user.userId, isCancel, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                user.isAttention = !isCancel;
                // Rebinds every row so the flipped button state shows.
                adapter.notifyDataSetChanged();
                ToastUtils.show(getString(isCancel ? R.string.zf : R.string.zc));
                // Posts the new follow state with the user id as a string through FollowState.
                FollowState.postFollowChangeEvent(!isCancel, user.userId + "");
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server message, or R.string.dd when that message is empty or null.
                ToastUtils.show(TextUtils.isEmpty(msg) ? getString(R.string.dd) : msg);
            }
        });
    }

    @Override
    protected void initData() {
        // Only this entry shows the full-page loading view; a pull refresh calls onRefreshData
        // directly.
        placeholderView.showLoading();
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        load(1);
    }

    @Override
    protected void onLoadMoreData() {
        // Example: after pages 1 and 2 have loaded, page is 2 and this asks for page 3.
        load(page + 1);
    }

    private void load(int next) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", getIntent().getStringExtra("userId"));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(next));
        params.put("size", String.valueOf(PAGE_SIZE));
        new UserHttpApi().getAttention(params, new ApiCallback<AttentionResponseData>() {
            @Override
            public void onSuccess(AttentionResponseData data) {
                // A null list is treated as an empty page, so the size and emptiness checks below
                // never see null.
                List<FocusListBean.FocusBean> users = data.list == null ? new ArrayList<>() : data.list;
                page = next;
                if (next == 1) {
                    // Page 1 replaces all rows, which drops stale entries on refresh. Later pages
                    // append.
                    adapter.setNewData(users);
                } else {
                    adapter.addData(users);
                }
                // Both finish calls run whichever gesture started the load, so neither spinner is
                // left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // With PAGE_SIZE 20, a page of 20 rows keeps load-more on, and 19 or 0 rows turn
                // it off.
                refreshLayout.setEnableLoadMore(users.size() >= PAGE_SIZE);
                // Checks every loaded row, not just this page, so an empty later page keeps the
                // list visible.
                if (adapter.getData().isEmpty()) {
                    placeholderView.showEmpty(getString(R.string.nh));
                } else {
                    placeholderView.hide();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failure keeps the rows already shown. The error view with its retry appears
                // only when nothing has loaded yet.
                if (adapter.getData().isEmpty()) {
                    placeholderView.showError(msg);
                }
            }
        });
    }
}
