/*
 * Lists followed users in a pull-to-refresh RecyclerView fed by MySubscribeVM. Refresh results
 * replace the adapter data and load-more results are appended, while an empty refresh shows a
 * separate empty layout and a failed one shows the page error. Tapping a row's follow control
 * calls attentionAction on the view model; on success it updates that row, adjusts attentionCount
 * by one and broadcasts a FollowState change. Follow changes broadcast from anywhere are observed
 * too and copied onto the matching row. A reload is triggered by initData, by the placeholder
 * retry and by any String posted to KEY_REFRESH_SUBSCRIBE_ACTIVITY.
 */
package com.lordemex.xyty.xyty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.data.bean.FollowState;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.listener.OnMultiClickListener;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty2.model.entity.FocusListBean;
import com.lordemex.xyty.xyty2.model.vm.MySubscribeVM;
import com.lordemex.xyty.xyty2.view.ui.adapter.SubscribeAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveStartActivity extends BaseRefreshActivity{
    private MySubscribeVM viewModel;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SubscribeAdapter adapter;
    private FrameLayout emptyLayout;
    private TextView returnExpertView;
    private CommonTitleBar titleBar;
    /**
     * Taken from the "typeNullData" extra, defaulting to 104; the value 103 makes the return
     * button just close the page.
     */
    private int sourceType;//类型
    /**
     * Reset to the adapter size after every refresh or load-more result, then moved by plus or
     * minus one on each successful follow toggle.
     */
    private int attentionCount; // 关注数

    public static void start(Context context,int sourceType) {
        Intent intent = new Intent(context, LiveStartActivity.class);
        intent.putExtra("typeNullData",sourceType);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) return;
        // When the intent is null this returns early and sourceType keeps its field default of 0.
        sourceType = intent.getIntExtra("typeNullData", 104);
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MySubscribeVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rno;
    }

    @Override
    protected void initView() {
        this.placeholderView = findViewById(R.id.placeholder);
        this.refreshLayout = findViewById(R.id.smartRefreshLayout);
        this.recyclerView = findViewById(R.id.rvSubscribe);
        refreshLayout.R(getRefreshHeader());
        refreshLayout.P(getRefreshFooter());
        initRefreshListener();
        setEnableRefresh(true);
        setEnableLoadMore(false);
        bindPlaceholderRetry();
        emptyLayout = findViewById(R.id.frame_empty);
        returnExpertView = findViewById(R.id.tv_attention_return_expert);
        titleBar = findViewById(R.id.commonTitleBar);
        // The adapter starts empty and is filled by the refreshData observer.
        List<FocusListBean.FocusBean> subscribeList = new ArrayList<>();
        this.adapter = new SubscribeAdapter(subscribeList);
        recyclerView.setAdapter(adapter);
        // Status bar mode 1 is used in night mode and 0 otherwise.
        if (SkinUpdateManager.getInstance().isNightMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
    }

    @Override
    protected void initData() {
        // Also reached from the KEY_REFRESH_SUBSCRIBE_ACTIVITY observer, so an external post
        // reloads with the page loading state shown.
        showPageLoading();
        viewModel.refresh();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        refreshLayout.F(true);
        viewModel.refresh();
    }

    @Override
    protected void bindEvent() {
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initData();
            }
        });
        returnExpertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When opened with sourceType 103 the page just closes; any other value opens the
                // expert list with 0.
                if (sourceType == 103) {
                    finish();
                } else {
                    MaterialExpertListActivity.start(LiveStartActivity.this, 0);
                }
            }
        });
        titleBar.setListener((view, action, title) -> {
            // Only title bar action 2 is handled, and it closes the page.
            if (action == 2) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            FocusListBean.FocusBean entity = (FocusListBean.FocusBean) adapter.getData().get(position);
            if (entity == null) return;
            int viewId = view.getId();
            if (viewId == R.id.flow_expert_attention) {//关注
                // The vibration happens before the login check, so it fires even when the user is
                // sent to the login screen instead.
                VibratorManager.INSTANCE.vibrate();
                if (LoginManager.isLogin()) {
                    toggleAttention(entity, position);
                } else {
                    NavigateToDetailUtil.toLogin(LiveStartActivity.this);
                }
            } else if (viewId == R.id.iv_expert_icon) {//进入详情

                // The avatar and a plain row tap both open the user detail with the numeric userId
                // turned into a string and 3 as the last argument.
                NavigateToDetailUtil.toUserDetail(LiveStartActivity.this, entity.userId + "", 3);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean entity = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (entity == null) return;
                NavigateToDetailUtil.toUserDetail(LiveStartActivity.this, entity.userId + "", 3);
            }
        });

        viewModel.refreshData.observe(this, new Observer<LiveDataResult<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> listLiveDataResult) {
                // Loading and refresh states are ended before the null check, so even a null
                // result stops the indicators.
                hidePageLoading();
                refreshLayout.l();
                refreshLayout.p();
                if (listLiveDataResult == null) return;
                if (listLiveDataResult.isSuccess()) {
                    // The old rows are cleared and notified before setNewData installs the result
                    // list.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listLiveDataResult.getData());
                    // True only for a non-null, non-empty list; for example, a refresh returning 0
                    // rows gives false and shows the empty layout.
                    boolean isEnableLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    refreshLayout.F(isEnableLoadMore);
                    if (!isEnableLoadMore) {
                        showEmptyView();
                    }
                } else {
                    // On failure the list is emptied and the page error shown with the fallback
                    // string, so attentionCount below becomes 0.
                    adapter.setNewData(new ArrayList<>());
                    refreshLayout.F(false);
                    showPageError(getString(R.string.dd));
                }
                attentionCount = adapter.getData().size();
            }
        });

        viewModel.loadMoreData.observe(this, new Observer<LiveDataResult<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> listLiveDataResult) {
                hidePageLoading();
                refreshLayout.l();
                refreshLayout.p();
                if (listLiveDataResult == null) return;
                if (listLiveDataResult.isSuccess()) {
                    // With no current data the page is installed as new; otherwise its rows are
                    // appended to the existing list.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only the error code Integer.MAX_VALUE produces a toast; other failures leave
                    // the list unchanged with no message.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        showToastMsgShort(listLiveDataResult.getErrorMsg());
                        refreshLayout.o();
                    }
                }
                attentionCount = adapter.getData().size();
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState state) {
                try {
                    if (state != null && adapter != null) {
                        List<FocusListBean.FocusBean> lstData = adapter.getData();
                        if (lstData != null && lstData.size() > 0) {
                            for (FocusListBean.FocusBean entity : lstData) {
                                // Rows with userId 0 are skipped, and the broadcast id is parsed
                                // with StringParser before comparing.
                                if (entity != null && entity.userId != 0 && entity.userId == StringParser.toInt(state.getUserId())) {
                                    // Rows already in the broadcast state are passed over; the
                                    // loop stops after the first row it actually changes.
                                    if (state.isFollow() != entity.isAttention) {
                                        entity.isAttention = state.isFollow();
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while syncing is printed and the list is left as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindPlaceholderRetry() {
        placeholderView.setPageErrorRetryListener(view -> {
            onRetry(view);
        });
    }

    private void onRetry(View view) {
        showPageLoading();
        viewModel.refresh();
    }

    @Override
    protected void processClick(View v) {

    }

    private void toggleAttention(FocusListBean.FocusBean entity, int position) {

        // A row already followed is sent as a cancel (isCancel true); an unfollowed row is sent as
        // a follow.
        if (entity.isAttention) {
            setAttention(true, entity, position);
        } else {
            setAttention(false, entity, position);
        }
    }

    private void showEmptyView() {
        hidePageLoading();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The blocking dialog stays up until either callback runs; a failure toasts the server
     * message, or the fallback string when that message is empty.
     */
    private void setAttention(boolean isCancel, FocusListBean.FocusBean entity, int position) {
        showDialogLoading();
        viewModel.attentionAction(entity.userId, isCancel, new ApiCallback() {
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                ToastUtils.show(TextUtils.isEmpty(msg) ? getString(R.string.dd) : msg);
            }

            @Override
            public void onSuccess(Object o) {
                hideDialogLoading();
                List<FocusListBean.FocusBean> lstData = adapter.getData();
                // The list may have been refreshed during the request. A position now out of range
                // or holding another user is ignored.
                if (lstData.isEmpty() || position >= lstData.size()
                        || lstData.get(position).userId != entity.userId) return;
                // The row ends in the requested state, and only that position is redrawn.
                lstData.get(position).isAttention = !isCancel;
                adapter.notifyItemChanged(position);
                if (isCancel) {
                    ToastUtils.show(getString(R.string.zf));
                    // Cancelling lowers the count by one and following raises it; for example, 5
                    // followed users become 4 after one unfollow.
                    attentionCount--;
                } else {
                    attentionCount++;
                    ToastUtils.show(getString(R.string.zc));
                }
                // If this broadcast reaches this screen's own FollowState observer, the row
                // already matches, so no further redraw happens.
                FollowState.postFollowChangeEvent(!isCancel, entity.userId + "");
            }
        });
    }

    /**
     * Also hides the empty layout, so showEmptyView calls this first and then shows it, and the
     * next loading cycle hides it again.
     */
    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
