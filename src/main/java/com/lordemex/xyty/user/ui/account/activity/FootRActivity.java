/*
 * Loads a list of MesTypeListBeen items for a type and user id passed through start() and shows
 * them in a RecyclerView, with pull-to-refresh and a placeholder for the loading, empty and error
 * states. initView reads the extras and picks the adapter from the type. initData shows the
 * loading state and calls loadData, and both pull-to-refresh and the error retry lead back to that
 * request. Both adapters are given the same mesTypeList instance, so loadData refills that list in
 * place and then notifies the adapter.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.JsonUtils;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.MesTypeListBeen;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.user.ui.account.adapter.DianZaiAdapter;
import com.lordemex.xyty.user.ui.account.adapter.SystemMesListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FootRActivity extends BaseRefreshActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    private PlaceholderView placeholderView;
    private int type;
    private long uid;

    /**
     * Handed by reference to whichever adapter initView creates, so it must be changed in place
     * rather than replaced for the adapter to show new data.
     */
    private List<MesTypeListBeen> mesTypeList = new ArrayList<>();

    private UserHttpApi userHttpApi = new UserHttpApi();
    boolean loadOnStart = true;

    /**
     * Stores title, type and uid as extras; initView reads them back with 1 as the default type
     * and -1 as the default uid.
     */
    public static void start(Context mContext,
                             String title,
                             int type,
                             long uid) {
        Intent intent = new Intent(mContext, FootRActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("uid", uid);

        mContext.startActivity(intent);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {

        super.onRefreshData();

    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();


    }

    @Override
    protected void bindEvent() {
        refreshLayout.F(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull runs the same request as the first load but does not show the loading
                // placeholder.
                loadData();

            }
        });
        refreshLayout.F(false);


        if (adapter != null) {


            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }

        placeholderView.setEmptyImage(R.drawable.wsx);

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through initData, so the loading placeholder appears before the
                // request is sent.
                initData();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.wru;
    }


    protected void loadData() {
        // The type and uid from the intent are sent with the request, and the callback is created
        // as a LifecycleCallback bound to this activity.
        userHttpApi.getStringsWithIds(type, uid, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String message) {
                // A result that arrives while the activity is finishing is ignored, so no views
                // are touched.
                if (isFinishing()) {
                    return;
                }
                placeholderView.hide();
                refreshLayout.p();
                placeholderView.showError(message);
            }

            @Override
            public void onSuccess(String args) {

                if (isFinishing()) {
                    return;
                }

                placeholderView.hide();
                refreshLayout.p();
                // Cleared before parsing so that each response replaces the previous items instead
                // of adding to them.
                mesTypeList.clear();

                // A body of two characters or fewer, such as "[]", counts as empty and shows the
                // empty placeholder; a parse error is printed and leaves the list empty without
                // any placeholder.
                if (!TextUtils.isEmpty(args) && args.length() > 2) {
                    try {
                        mesTypeList.addAll(JsonUtils.INSTANCE.getGson().fromJson(args, new TypeToken<List<MesTypeListBeen>>() {
                        }.getType()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    placeholderView.showEmpty(AppUtils.getString(R.string.nh));
                }
                adapter.notifyDataSetChanged();


            }
        });
    }

    @Override
    protected void initData() {
        placeholderView.showLoading();
        loadData();


    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.placeholder);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        refreshLayout.R(getRefreshHeader());
        refreshLayout.P(getRefreshFooter());

        CommonTitleBar commonTitleBar = findViewById(R.id.commonTitleBar);
        Intent intent = getIntent();
        //intent传值获取标题
        String titleText = intent.getStringExtra("title");
        commonTitleBar.getCenterTextView().setText(titleText);
        type = intent.getIntExtra("type", 1);
        uid = intent.getLongExtra("uid", -1);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int leftImageButtonOrLeftTextView, String title) {
                if (leftImageButtonOrLeftTextView == 2) {
                    finish();
                }

            }
        });


        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Types 1, 3, 5, 9, 10, 11 and 12 use SystemMesListAdapter, and types 2 and 6 use
        // DianZaiAdapter; the default type 1 takes the first branch.
        switch (type) {
            case 1:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:

                adapter = new SystemMesListAdapter(mesTypeList);

                break;
            case 2:
            case 6:
            adapter = new DianZaiAdapter(this, mesTypeList);
            break;
        }


        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void processClick(View v) {

    }
}
