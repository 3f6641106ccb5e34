/*
 * Shows the channels read from channelsUrl in one list. initView sets the title, binds the adapter
 * and makes error retry rerun initData. initData shows the loading state, requests the list, and
 * either fills the adapter or shows the error message.
 */
package com.lordemex.xyty.xyty1.ui.auth;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.bean.InfoPublishCategoryBean;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * Where a user who is not an editor goes to publish: the channels one may apply to write for.
 */
public class ChannelListActivity extends SystemBarActivity {
    static final String channelsUrl = "/info/auth/channels";

    /**
     * Created together with the activity and bound to the RecyclerView in initView; each row
     * reuses the item_zone layout and shows only the category name.
     */
    private final BaseQuickAdapter<InfoPublishCategoryBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<InfoPublishCategoryBean, BaseViewHolder>(R.layout.item_zone) {
                @Override
                protected void convert(BaseViewHolder helper, InfoPublishCategoryBean item, int position) {
                    helper.setText(R.id.tv_zone_title, item.getName());
                    // Passing false hides the time view, leaving the name as the row's only text.
                    helper.setGone(R.id.tv_zone_time, false);
                }
            };

    public static void start(Activity activity) {
        // A null activity is ignored rather than throwing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChannelListActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_list_page;
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = findView(R.id.commonTitleBar);
        titleBar.setCenterTitle("申请入驻");
        adapter.bindToRecyclerView(findView(R.id.rv_page_list));
        // Retry calls initData again, which shows the loading state before it requests.
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + channelsUrl))
                .r(InfoPublishCategoryBean.class)
                .as(RxLife.d(this))
                .b(list -> {
                    // On success the loading state is hidden and the new list replaces any earlier
                    // rows; on failure the page error view shows the message ErrorInfo derives
                    // from the Throwable.
                    hidePageLoading();
                    adapter.setNewData(list);
                }, e -> showPageError(new ErrorInfo(e).getErrorMsg()));
    }
}
