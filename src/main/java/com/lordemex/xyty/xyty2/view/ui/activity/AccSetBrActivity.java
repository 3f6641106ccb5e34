/*
 * Lists pushed matches loaded by MaterialHomeVM and closes itself when the publish flow posts a
 * finishing FinishMatchEvent. start passes a MaterialMatchSelectParams in the "params" extra.
 * initView reads that extra back only to choose the title, so here publish and browse modes differ
 * only in their title. bindEvent and initData both use the viewModel that initVM sets. initData
 * shows the loading state and asks for page 1, and the matchPushData observer turns the result
 * into list, empty or error states.
 */
package com.lordemex.xyty.xyty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.model.entity.FinishMatchEvent;
import com.lordemex.xyty.xyty2.model.entity.MatchItemWholeBean;
import com.lordemex.xyty.xyty2.model.entity.MaterialMatchSelectParams;
import com.lordemex.xyty.xyty2.model.vm.MaterialHomeVM;
import com.lordemex.xyty.xyty2.util.EventUtil;

/**
 * The matches materials are written on: to browse, or to pick one to publish a material on. The
 * publish flow's end (a FinishMatchEvent) closes it.
 */
public class AccSetBrActivity extends SystemBarActivity {
    private MaterialHomeVM viewModel;
    private final BaseQuickAdapter<MatchItemWholeBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<MatchItemWholeBean, BaseViewHolder>(R.layout.item_match_push) {
                @Override
                protected void convert(BaseViewHolder helper, MatchItemWholeBean item, int position) {
                    // Row height is forced to WRAP_CONTENT whatever height item_match_push
                    // declares. AZPagerNewAdapter inflates the same layout as carousel pages.
                    helper.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    helper.setText(R.id.tv_match_league, item.getLeagueName());
                    helper.setText(R.id.tv_match_teams, item.getHomeName() + " VS " + item.getAwayName());
                    // The count is followed by a fixed suffix, so 5 shows as "5个方案".
                    helper.setText(R.id.tv_match_count, item.getMaterialCount() + "个方案");
                }
            };

    public static void start(Activity activity, MaterialMatchSelectParams params) {
        // A null activity makes start do nothing instead of throwing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AccSetBrActivity.class);
        intent.putExtra("params", params);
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
        // params is null when the extra is missing. A null or non-publish params falls back to the
        // hot-match title.
        MaterialMatchSelectParams params = (MaterialMatchSelectParams) getIntent().getSerializableExtra("params");
        CommonTitleBar titleBar = findView(R.id.commonTitleBar);
        titleBar.setCenterTitle(params != null && params.isPublish() ? "选择赛事" : getString(R.string.material_hot_match));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        adapter.bindToRecyclerView(findView(R.id.rv_page_list));
    }

    @Override
    protected void bindEvent() {
        EventUtil.observe(this, FinishMatchEvent.class, event -> {
            // Only events flagged isFinishMatch close the page. Null or unflagged events are
            // ignored.
            if (event != null && event.isFinishMatch()) {
                finish();
            }
        });
        viewModel.matchPushData.observe(this, result -> {
            // Loading is hidden before either branch, so success and error both leave the loading
            // state.
            hidePageLoading();
            if (result.isSuccess()) {
                adapter.setNewData(result.getData());
                // An empty success still calls setNewData, which clears old rows, and then shows
                // the empty-state text over the list.
                if (result.getData().isEmpty()) {
                    showPageEmpty(getString(R.string.news_no_content));
                }
            } else {
                showPageError(result.getMessage());
            }
        });
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Always page 1. This screen has no load-more, so a retry from the error page replaces the
        // whole list.
        viewModel.getPushMatch(1);
    }
}
