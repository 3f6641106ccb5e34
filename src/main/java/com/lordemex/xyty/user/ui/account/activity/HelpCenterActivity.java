/*
 * Lists the logged-in user's messages, with pull-to-refresh, paged loading and a swipe menu for
 * deleting a row. The messages list is shared with the adapter: loadMessages replaces its
 * contents, loadMore appends a page, and deleteMessage removes a row through the adapter. A
 * "KEY_USER_MESSAGE_READ" event carrying an id marks that message as read on the server and then
 * reloads the list. initView reads the user id and builds the views, bindEvent attaches the
 * adapter and listeners, and initData shows the loading state, starts the first load and
 * subscribes to the event.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.dialog.CommonDialog;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.common.widget.swiperecyclerview.SwipeMenu;
import com.lordemex.xyty.common.widget.swiperecyclerview.SwipeMenuBridge;
import com.lordemex.xyty.common.widget.swiperecyclerview.SwipeMenuCreator;
import com.lordemex.xyty.common.widget.swiperecyclerview.SwipeMenuItem;
import com.lordemex.xyty.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.UserMessageListBeen;
import com.lordemex.xyty.user.data.UserMessagerBean;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.user.ui.account.adapter.UserMessageNewAdapter;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Response;
import rxhttp.wrapper.utils.GsonUtil;

public class HelpCenterActivity extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView;
    private CommonTitleBar titleBar;
    private UserMessageNewAdapter adapter;
    private UserHttpApi userApi = new UserHttpApi();
    /**
     * Backing list handed to the adapter in bindEvent; every change here is followed by a
     * notifyDataSetChanged call.
     */
    List<UserMessageListBeen> messages = new ArrayList<>();
    /**
     * Set from LoginManager in initView and sent with every full reload.
     */
    private long userId;
    CommonDialog dialog;
    /**
     * Starts at 0; loadMore increments it before each request, so the first load-more asks for
     * page 1.
     */
    private int pageIndex = 0;

    /**
     * The event payload must be an Integer id; any other type or null throws, and that exception
     * is caught and logged, so no request is sent.
     */
    private void onMessageReadEvent(Object any) {
        try {
            int id = (int) any;
            markAsRead(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first. Confirming dismisses the dialog and deletes the message at
     * adapterPosition, using its id from messages; cancelling only dismisses it.
     */
    private void showDeleteDialog(SwipeMenuBridge menuBridge, int adapterPosition) {
        dialog = new CommonDialog(HelpCenterActivity.this, "", AppUtils.getString(R.string.ur));
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (dialog != null) {
                    dialog.dismiss();
                    deleteMessage(
                            messages.get(adapterPosition).getId(), adapterPosition);
                }
            }
        });
        dialog.show();
        dialog.setSureText(AppUtils.getString(R.string.y8));
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Appends the returned records to messages, skipping a null record list. On success and on
     * failure alike, it hides the placeholder and calls the same refresh-layout method to end the
     * load.
     */
    protected void loadMore() {
        pageIndex++;
        userApi.getUserMessages(pageIndex, new LifecycleCallback<UserMessagerBean>(this) {
            @Override
            public void onSuccess(UserMessagerBean userMessagerBean) {
                if (isFinishing()){
                    return;
                }
                placeholderView.hide();
                refreshLayout.l();
                if (userMessagerBean.getRecords()!= null){
                    messages.addAll(userMessagerBean.getRecords());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()){
                    return;
                }
                placeholderView.hide();
                refreshLayout.l();
            }
        });

    }

    /**
     * The server returns raw JSON, parsed here into a Response holding a list of messages. A blank
     * body or a null response leaves the list null, which showMessages treats as no data. A parse
     * exception shows the empty state with its own failure message, and a request failure shows
     * the error state.
     */
    public void loadMessages() {
        userApi.getStringById(userId, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                placeholderView.hide();
                refreshLayout.p();
                placeholderView.showError(msg);
            }

            @Override
            public void onSuccess(String bean) {
                try {
                    List<UserMessageListBeen> beans = null;
                    if (!TextUtils.isEmpty(bean)) {
                        Response<List<UserMessageListBeen>> response;
                        response = GsonUtil.fromJson(bean, ParameterizedTypeImpl.a(Response.class,
                                List.class, UserMessageListBeen.class));
                        if (response != null) {
                            beans = response.b();
                        }
                    }
                    showMessages(beans);
                } catch (Exception e) {
                    refreshLayout.p();
                    String failed = AppUtils.getString(R.string.v9);
                    placeholderView.showEmpty(failed);
                }
            }
        });
    }

    /**
     * The list is cleared and refilled in place, not replaced, so the adapter keeps the same
     * reference. A null or empty result clears the list and shows the no-data placeholder.
     */
    public void showMessages(List<UserMessageListBeen> beans) {
        if (isFinishing()) {
            return;
        }
        placeholderView.hide();
        refreshLayout.p();
        messages.clear();
        if (beans != null && beans.size() > 0) {
            messages.addAll(beans);
        } else {
            String noData = AppUtils.getString(R.string.nh);
            placeholderView.showEmpty(noData);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The row is removed only when the parsed response gives 200; any other value, or a request
     * failure, shows the failure toast. The loading dialog is hidden on every path.
     */
    public void deleteMessage(int id, int position) {
        showDialogLoading();
        userApi.getDetailString(id, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                String failed = AppUtils.getString(R.string.uf);
                ToastUtils.f(failed);
                hideDialogLoading();
            }

            @Override
            public void onSuccess(String bean) {
                Response response = GsonUtil.fromJson(bean, Response.class);
                if (response != null && response.a() == 200) {
                    adapter.remove(position);
                    String succeeded = AppUtils.getString(R.string.ud);
                    ToastUtils.f(succeeded);
                } else {
                    String failed = AppUtils.getString(R.string.uf);
                    ToastUtils.f(failed);
                }
                hideDialogLoading();
            }
        });
    }

    /**
     * When the response gives 200, the whole list is reloaded so the read state shows. Request
     * failures are ignored, and a parse failure, including a null response, is logged.
     */
    public void markAsRead(int id) {
        userApi.getLookupString(id, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(String bean) {
                try {
                    Response<String> resp = GsonUtil.fromJson(bean, ParameterizedTypeImpl.a(Response.class, String.class));
                    if (resp.a() == 200) {
                        loadMessages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        adapter = new UserMessageNewAdapter(this, messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.F(false);
        // Pull-to-refresh reloads the full list rather than resetting paging.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        placeholderView.setEmptyImage(R.drawable.ws6);
        // Retrying from the error placeholder shows the loading state again before reloading.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholderView.showLoading();
                loadMessages();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.wru;
    }

    @Override
    protected void initData() {
        placeholderView.showLoading();
        loadMessages();

        // Observing with this activity as the lifecycle owner ties the subscription to the
        // activity's lifecycle.
        LiveEventBus
                .get("KEY_USER_MESSAGE_READ")
                .observe(this, o -> onMessageReadEvent(o));
    }

    @Override
    protected void initView() {
        // Requires a logged-in user, since getUid is called directly on the stored user info.
        userId = LoginManager.getUserInfo().getUid();
        placeholderView = findViewById(R.id.placeholder);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.R(getRefreshHeader());
        refreshLayout.P(getRefreshFooter());
        recyclerView = findViewById(R.id.recyclerView);
        titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });

        // Swipe-to-reveal delete button on each message
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void a(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.l((int) getResources().getDimension(R.dimen.dp_76));
                deleteItem.o((int) getResources().getDimension(R.dimen.dp_100));
                deleteItem.k(getResources().getColor(R.color.color_ff5d5d));
                deleteItem.n(getResources().getColor(R.color.white));
                deleteItem.m(AppUtils.getString(R.string.uw));
                rightMenu.a(deleteItem);
            }
        });
        // A tap on the swipe menu passes the row position to the confirmation dialog.
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> showDeleteDialog(menuBridge, adapterPosition));
        recyclerView.setSwipeItemMenuEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void processClick(View view) {

    }
}
