/*
 * Hot-topics news list fragment: onRefresh and onLoadMore first push the current query fields into
 * InfoHotListVM through loadData, then ask the view model to fetch, and the observers in
 * observeViewModel render each result into the adapter or into an empty or error page. A floating
 * publish button is shown to logged-in users and hidden while the list is dragged. Tapping it
 * opens a publish popup for editors and otherwise re-queries editor status before choosing between
 * that popup and the channel list. Event-bus subscriptions patch single items (likes, comment
 * counts, grey state), and login, logout and tab reselection trigger a reload.
 */
package com.lordemex.xyty.xyty1.ui.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.base.user.bean.ActRule;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.widget.InfoPublishPopView;
import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.InfoNews;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.http.PersonalHttpApi;
import com.lordemex.xyty.xyty1.ui.auth.ChannelListActivity;
import com.lordemex.xyty.xyty1.ui.home.adapter.InfoHotHeaderHelper;
import com.lordemex.xyty.xyty1.ui.home.adapter.InfoNewsListAdapter;
import com.lordemex.xyty.xyty1.ui.home.bean.InfoListParam;
import com.lordemex.xyty.xyty1.ui.home.bean.hot.InfoHotHeaderData;
import com.lordemex.xyty.xyty1.ui.home.listener.OnMultiClickListener;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty1.ui.home.vm.InfoHotListVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点版块Fragment
 */
public class InfoHotListFragment extends BaseInfoListFragment {


    /**
     * Assigned in initVM; the observers and onRefresh/onLoadMore dereference it, so it must be set
     * before any of them run.
     */
    private InfoHotListVM viewModel;
    /**
     * Starts true and is cleared by the first loadData call, so only the very first request is
     * allowed to use cached data.
     */
    private boolean fromCache = true;

    /**
     * Stays null until initView looks it up; setPublishVisible tolerates null, but
     * setClickListeners dereferences it directly.
     */
    private ImageView publishButton;
    /**
     * 基础资料接口：是否是编辑
     */
    private boolean isEditor = false;
    /**
     * Reused for click-time editor lookups, while checkEditorStatus creates its own instance for
     * each call.
     */
    private PersonalHttpApi personalApi = new PersonalHttpApi();

    /**
     * 查询当前用户是否是编辑
     */
    private void checkEditorStatus() {
        try {
            // Reset before the request, so a failed or empty answer leaves the user treated as a
            // non-editor.
            isEditor = false;
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                // The button is shown to any logged-in user whatever their editor status; the
                // click handler decides what a tap does.
                setPublishVisible(true);
                new PersonalHttpApi().getPersonalInfo(userInfo.getUid() + "",
                        new LifecycleCallback<PersonalInfo>(this) {
                            @Override
                            public void onSuccess(PersonalInfo data) {
                                if (data != null) {
                                    // Only the value 1 counts as editor; a null response keeps the
                                    // false set above.
                                    isEditor = data.getIsEditor() == 1;
                                }
                            }

                            // A failure keeps isEditor false, so the next tap queries the server
                            // again.
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {

                            }
                        });
            } else {
                setPublishVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setPublishVisible(boolean publishVisible) {
        // Guards calls made before initView has found the button.
        if (publishButton == null) {
            return;
        }
        if (publishVisible) {
            publishButton.setVisibility(View.VISIBLE);
        } else {
            publishButton.setVisibility(View.GONE);
        }
    }

    // 显示加号
    private void updatePublishVisible(boolean publishVisible) {
        // Both conditions must hold: for example, on scroll idle with canShowPublish() false, the
        // button stays hidden.
        if (publishVisible && NavigateToDetailUtil.canShowPublish()) {
            setPublishVisible(true);
        } else {
            setPublishVisible(false);
        }
    }

    private void showPublishPopup(View anchor) {
        final Activity act = getActivity();
        // The popup is attached to the activity's window, so it is skipped when the activity is
        // gone or closing.
        if (act != null && !act.isFinishing()) {
            InfoPublishPopView
                    popView = new InfoPublishPopView(act, LoginManager.getUserId() + "");
            popView.show(anchor);
        }
    }

    /**
     * Stores the list query parameters in the arguments bundle under fixed string keys; renaming a
     * key here cuts it off from whatever reads the arguments back.
     */
    public static InfoHotListFragment createInstance(String tabUid, int type, String categoryId,
                                                     String mediaType, String sportType) {
        InfoHotListFragment infoHotListFragment = new InfoHotListFragment();
        Bundle bundle = new Bundle();
        //接口参数
        bundle.putInt("LABELTYPE", type);
        bundle.putString("TAB_ID", tabUid);
        bundle.putString("CATEGORYID", categoryId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        infoHotListFragment.setArguments(bundle);
        return infoHotListFragment;
    }

    @Override
    public InfoNewsListAdapter createAdapter() {
        // The adapter starts with an empty list and is filled by the refresh observer through
        // setNewData.
        return new InfoNewsListAdapter(new ArrayList<>(), labelType);
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Runs after the base setup, then obtains the view model that the observers and the load
        // calls use.
        viewModel = getViewModel(InfoHotListVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        publishButton = (ImageView) findView(R.id.iv_publish);

        // Called after the button lookup, so the visibility change inside checkEditorStatus has a
        // view to act on.
        checkEditorStatus();
    }


    @Override
    public boolean enableLazyData() {
        // Returns true to opt into the base class's lazy data loading.
        return true;
    }

    @Override
    public void observeViewModel() {


        // Handles the answer to checkActRule, which handleAddFriend requests: on success with a
        // rule it opens the following list, passing the uid and the rule's minimum amount and
        // explanation; on failure it toasts the server message.
        viewModel.actRuleResult.observe(this, result -> {
            //查询是否达到要求结果
            if (result != null) {
                if (result.isSuccess()) {
                    ActRule actRule = (ActRule) result.getData();
                    //跳转到关注列表界面
                    UserInfo userInfo = LoginManager.getUserInfo();
                    // Both are required because the uid and the rule fields become route extras.
                    if (userInfo != null && actRule != null) {
                        try {
                            ARouter.getInstance()
                                    .build("/USER/FollowingListActivity")
                                    .withString("uid", String.valueOf(userInfo.getUid()))
                                    .withString("leastMoney", actRule.getLeastMoney())
                                    .withString("ruleExplain", actRule.getRuleExplain())
                                    .navigation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Falls back to the R.string.r8 text when the server message is empty.
                    ToastUtils.show(TextUtils.isEmpty(result.getMessage()) ? getString(R.string.r8) : result.getMessage());

                }
            }
        });


        // Installs the banners and the bullet and special blocks into the adapter header; the
        // update methods below assume this one header sits ahead of the news items.
        viewModel.headerResult.observe(this, infoHotHeaderData -> {
            if (infoHotHeaderData != null) {
                InfoHotHeaderData data = (InfoHotHeaderData) infoHotHeaderData.getData();
                InfoHotHeaderHelper.setHeaderData(adapter, getActivity(), data.getBannerList(), data.getBulletBlocks(),
                        data.getSpecialBlocks());
            }
        });

        //第一次加载
        viewModel.refreshResult.observe(this, result -> {
            // Ends the loading indicator before any early return, so even a null result stops the
            // spinner.
            finishLoading();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List<InfoNews> list = (List<InfoNews>) result.getData();
                boolean isHasContent;
                if (list != null && list.size() > 0) {
                    // The first item's id becomes stopTime, which loadData sends with the next
                    // request.
                    stopTime = list.get(0).getId();
                    adapter.setNewData(convertNewsList(list));
                    isHasContent = true;
                } else {
                    isHasContent = false;
                }

                updateLoadMoreState(isHasContent);
                // Only an extra that is a Boolean true counts as "more available"; null or any
                // other type counts as false, so an empty first page with no more data shows the
                // empty view.
                boolean hasMore = result.getExtra() != null && result.getExtra() instanceof Boolean
                        && (Boolean) result.getExtra();
                if (!isHasContent && !hasMore) {
                    showPageEmpty(getString(R.string.dr));
                }
            } else {
                // 网络可用时进入空界面，网络不可用时显示错误信息
                if (result.getCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    updateLoadMoreState(false);
                    showPageEmpty(getString(R.string.dr));
                } else {
                    if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        updateLoadMoreState(false);
                        showPageEmpty(getString(R.string.dr));
                        return;
                    }
                    showPageError(result.getMessage());
                }
            }
        });

        //加载更多数据
        viewModel.loadMoreResult.observe(this, result -> {
            // Ends the loading indicator before the null check, as the refresh observer does.
            finishLoading();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List<InfoNews> list = (List<InfoNews>) result.getData();
                if (list != null && list.size() > 0) {
                    List<InfoNews> newsList = convertNewsList(list);
                    // Appends to the existing list and redraws everything; the data is replaced
                    // only when the adapter has no list yet.
                    if (adapter.getData() == null) {
                        adapter.setNewData(newsList);
                    } else {
                        adapter.getData().addAll(newsList);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Integer.MAX_VALUE marks the end of the data; other load-more failures change
                // nothing.
                if (result.getCode() == Integer.MAX_VALUE) {
                    showNoMoreData();
                }
            }
        });

    }

    @Override
    protected void setClickListeners() {
        // An editor gets the popup at once. Otherwise the status is fetched again, because it may
        // have changed since checkEditorStatus ran; the answer chooses between the popup and the
        // channel list. A failed lookup falls back to the channel list, and a tap without user
        // info does nothing.
        publishButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isEditor) {
                    //如果是编辑
                    showPublishPopup(publishButton);
                } else {
                    //请求编辑状态
                    if (getActivity() != null) {
                        UserInfo info = LoginManager.getUserInfo();
                        if (info != null) {
                            personalApi.getPersonalInfo(info.getUid() + "",
                                    new LifecycleCallback<PersonalInfo>(InfoHotListFragment.this) {
                                        @Override
                                        public void onSuccess(PersonalInfo data) {
                                            if (data != null) {
                                                isEditor = data.getIsEditor() == 1;
                                            }
                                            if (isEditor) {
                                                showPublishPopup(publishButton);
                                            } else {
                                                ChannelListActivity.start(getActivity());
                                            }
                                        }

                                        @Override
                                        public void onFailed(int errorCode, String errorMsg) {
                                            ChannelListActivity.start(getActivity());
                                        }
                                    });
                        }
                    }
                }
            }
        });

        //订阅收藏刷新事件
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this,
                s -> updateCommentCount(s));

        //订阅点赞刷新事件
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, s -> {
            updateLikeState(s);
        });


        // A login with a non-null user reloads the list and rechecks the editor status, which also
        // shows the publish button.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo info) {
                if (info == null) {
                    return;
                }
                onRefresh();
                checkEditorStatus();
            }
        });

        //登出
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) {
                    return;
                }
                onRefresh();
                checkEditorStatus();
            }
        });
        //刷新点击以后的置灰状态
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, id -> {
            updateGreyState(id);
        });

        //首页tab选中时，当前可见则滚动到顶部并刷新
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, aBoolean -> {
            if (isPageVisible) //当前状态可见
            {
                if (recyclerView != null) {
                    try {
                        if (recyclerView.canScrollVertically(-1)) {
                            recyclerView.scrollToPosition(0);
                        }
                        refreshLayout.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //添加好友
        LiveEventBus.get("add_friend", Boolean.class).observe(this, aBoolean -> {
            handleAddFriend(aBoolean);
        });

        // Same scroll-and-refresh behaviour for the info tab bar event; the Integer payload is
        // ignored.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (isPageVisible) //当前状态可见
                {
                    if (recyclerView != null) {
                        try {
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void addScrollListener() {
        // Hides the button while the user drags and restores it when scrolling stops; settling
        // leaves the visibility as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean canScrollVertical = recyclerView.canScrollVertically(-1);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        updatePublishVisible(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        updatePublishVisible(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        //加载更多被拖到底的时候触发
        loadData();
        // loadData must run first so the view model pages with the current parameters.
        viewModel.loadMore();
    }

    /**
     * 下拉刷新的时候触发
     */
    @Override
    public void onRefresh() {
        // Sets the parameters first; the refresh result later replaces the adapter data and resets
        // stopTime.
        loadData();
        viewModel.refresh();
    }

    /**
     * 设置列表请求参数
     */
    private void loadData() {
        // stopTime comes from the first item of the last successful refresh, and the other fields
        // from the fragment state.
        InfoListParam listParam = new InfoListParam(type, tabUid, updateTime, stopTime, sportType);
        viewModel.setParam(listParam);
        // Passes the cache flag before clearing it, so only the first request can read from the
        // cache.
        viewModel.setFromCache(fromCache);
        //仅仅在首次加载使用缓存
        fromCache = false;
    }

    /**
     * 订阅点赞刷新事件
     *
     * @param newsId
     */
    private void updateLikeState(String newsId) {

        try {

            // Nothing to update without loaded items; any exception in the loop is printed and
            // swallowed.
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            List<InfoNews> infoNewsList = adapter.getData();
            for (int i = 0, size = infoNewsList.size(); i < size; i++) {
                InfoNews infoNews = infoNewsList.get(i);
                String id = infoNews.getId();
                int likeCount = infoNews.getLikeCount();
                // Marks the first matching item as liked and adds one to its count locally, with
                // no server call; for example, data index 0 is redrawn at adapter position 1
                // because of the header.
                if (newsId.equals(id)) {
                    infoNews.setLike(true);
                    infoNews.setLikeCount(likeCount + 1);
                    //这里 集合添加了资讯头部信息，所以索引 + 1
                    this.adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 当前评论 发生变化以后，更新评论数字。
     *
     * @param newsId
     */
    private void updateCommentCount(String newsId) {

        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            List<InfoNews> infoNewsList = adapter.getData();
            for (int i = 0, size = infoNewsList.size(); i < size; i++) {
                InfoNews infoNews = infoNewsList.get(i);
                String id = infoNews.getId();
                int commentCount = infoNews.getCommentCount();
                if (newsId.equals(id)) {
                    // Triggered by the collection event, it adds one to the matching item's
                    // comment count and redraws only that row, shifted past the header.
                    infoNews.setCommentCount(commentCount + 1);
                    //这里 集合添加了资讯头部信息，所以索引 + 1
                    this.adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateGreyState(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            List<InfoNews> infoNewsList = adapter.getData();
            // -1 means not found; the loop stops at the first item whose id matches.
            int position = -1;
            //查询当前是否是待更新对象
            for (int i = 0, size = infoNewsList.size(); i < size; i++) {
                InfoNews infoNews = infoNewsList.get(i);
                String id = infoNews.getId();
                if (newsId.equals(id)) {
                    position = i;
                    break;
                }
            }

            //如果当前是待更新对象，通知更新
            if (position != -1) {
                //将对应的item置灰
                InfoNews item = infoNewsList.get(position);
                item.setGray(true);
                // Redraws the whole list, so no header offset is needed here, unlike the two
                // methods above.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加好友事件处理
     *
     * @param aBoolean
     */
    private void handleAddFriend(Boolean aBoolean) {
        try {

            // Acts only for a non-null payload when labelType is 2. Users who are not logged in
            // are sent to login with request code 3000; otherwise checkActRule is called, and its
            // result arrives in the actRuleResult observer.
            if (aBoolean != null && labelType == 2) {
                UserInfo userInfo = LoginManager.getUserInfo();
                boolean login = LoginManager.isLogin();
                if (!login || userInfo == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity)
                            getContext(), 3000);
                    return;
                }

                //判断当前是否满足好友条件
                viewModel.checkActRule();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
