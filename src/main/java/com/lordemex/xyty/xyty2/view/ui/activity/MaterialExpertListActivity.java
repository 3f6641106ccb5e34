/*
 * Shows one expert ranking from MaterialHomeVM as a numbered list and opens an expert's space when
 * a row is tapped. The ranking type travels in the "type" extra and initData turns it into the
 * view model request. The rankProData observer swaps the rows in or shows the error page, and a
 * retry from the error page runs initData again. Rows reuse item_subscribe with its follow button
 * hidden.
 */
package com.lordemex.xyty.xyty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;
import com.lordemex.xyty.xyty2.model.vm.MaterialHomeVM;

/**
 * The experts of a ranking (type 3 overall, 2 winning streak, 1 hit rate; 0 the overall one);
 * tapping one opens their space.
 */
public class MaterialExpertListActivity extends SystemBarActivity {
    private MaterialHomeVM viewModel;
    private final BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder>(R.layout.item_subscribe) {
                @Override
                protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
                    // Rank numbers come from the adapter position, so the first row reads "1. "
                    // plus the nickname. The order is whatever order the data arrived in.
                    helper.setText(R.id.tv_expert_name, (position + 1) + ". " + item.getNickname());
                    // An empty or null rate leaves the text blank instead of a bare "命中率 %". A
                    // rate of "62.5" shows "命中率 62.5%".
                    helper.setText(R.id.tv_expert_desc, TextUtils.isEmpty(item.getWinRate()) ? "" : "命中率 " + item.getWinRate() + "%");
                    // setGone with false hides the follow button that item_subscribe carries for
                    // the followed-expert list.
                    helper.setGone(R.id.flow_expert_attention, false);
                    ImgLoadUtil.loadAvatar(mContext, item.getHeadUrl(), helper.getView(R.id.iv_expert_icon));
                }
            };

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MaterialExpertListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_list_page;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(MaterialHomeVM.class);
        viewModel.init(this);
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = findView(R.id.commonTitleBar);
        titleBar.setCenterTitle(getString(R.string.material_rank));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        adapter.bindToRecyclerView(findView(R.id.rv_page_list));
        // The user id and the 3 are handed to NavigateToDetailUtil unchanged. The search result
        // page passes the same 3.
        adapter.setOnItemClickListener((a, view, position) ->
                NavigateToDetailUtil.toUserDetail(this, adapter.getData().get(position).getUserId(), 3));
    }

    @Override
    protected void bindEvent() {
        viewModel.rankProData.observe(this, result -> {
            hidePageLoading();
            if (result.isSuccess()) {
                // There is no empty-state branch: an empty ranking shows an empty list with no
                // message.
                adapter.setNewData(result.getData());
            } else {
                showPageError(result.getMessage());
            }
        });
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        int type = getIntent().getIntExtra("type", 0);
        // A missing extra reads as 0, just like an explicit 0, and both ask for ranking 3. Any
        // other value is passed through as is.
        viewModel.getRanks(type == 0 ? 3 : type);
    }
}
