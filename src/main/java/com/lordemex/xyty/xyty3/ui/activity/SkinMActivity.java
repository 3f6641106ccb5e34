/*
 * Shows a team honor list in a pull-to-refresh RecyclerView, topped by a summary header, with a
 * title cover that fades in as the list scrolls. start() passes the league id, sport id and logo
 * URL as extras, and getIntentData reads them back. initData asks CompetitionTeamVM for honor
 * statistics. Whether that request succeeds or fails, the observer adds the header and then
 * requests the first page of the team list, whose result goes to the base class's page handling
 * together with honorAdapter. The scroll listener maps the list's vertical offset to the cover's
 * alpha, using a header height measured after layout.
 */
package com.lordemex.xyty.xyty3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lordemex.xyty.baselib.data.PageResponse;
import com.lordemex.xyty.baselib.widget.OffsetLinearLayoutManager;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.base.BaseRecyclerViewActivity;
import com.lordemex.xyty.xyty3.model.CompetetionTeamHonorStatisticsBean;
import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;
import com.lordemex.xyty.xyty3.ui.adapter.CompetetionTeamHonorAdapter;
import com.lordemex.xyty.xyty3.vm.CompetitionTeamVM;

public class SkinMActivity extends BaseRecyclerViewActivity {

    private CompetitionTeamVM viewModel;
    private FrameLayout headTitleLayout;
    private View headCover;
    private CompetetionTeamHonorAdapter honorAdapter;
    private OffsetLinearLayoutManager layoutManager;
    /**
     * Measured height of headCover, set by the runnable posted in initListener; it stays 0 until
     * that runnable runs.
     */
    private int headHeight;
    /**
     * Latest vertical scroll offset reported by layoutManager, recomputed on every scroll event.
     */
    private int scrollOffset;

    /**
     * leagueId and sportId fall back to 0 when the launching intent lacks the extra.
     */
    private int leagueId;
    private int sportId;
    private String teamLogo;

    @Override
    public int getLayoutId() {
        return R.layout.roc;
    }

    @Override
    protected void initImmersionBar() {
        // The two branches differ only in status bar font: light under the night skin, dark
        // otherwise.
        if (SkinUpdateManager.getInstance().isNightSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }


    public static void start(Context context, int leagueId, int sportId, String teamLogo) {
        Intent intent = new Intent(context, SkinMActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        intent.putExtra("teamLogo", teamLogo);
        context.startActivity(intent);
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }


    @Override
    protected void observeEvent() {
    }


    @Override
    protected void initView() {
        super.initView();
        headTitleLayout = (FrameLayout) findView(R.id.fl_head_titile);
        headCover = findView(R.id.head_cover);
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
    }



    /**
     * Builds the honor summary header. A null history, which the error path passes when the
     * statistics request fails, shows "0" for each of the three counts. The logo comes from
     * teamLogo, as set by getIntentData.
     */
    public void addHonorHeader(CompetetionTeamHonorStatisticsBean history) {
        View view = LayoutInflater.from(this).inflate(R.layout.r6f, null);
        ImageView iv_team_logo = view.findViewById(R.id.iv_team_logo);

        ImgLoadUtil.loadImage(this, teamLogo, iv_team_logo);
        TextView tv_second_times = view.findViewById(R.id.tv_second_times);
        tv_second_times.setText(null == history ? "0" : history.secondCount);
        TextView tv_champion_times = view.findViewById(R.id.tv_champion_times);
        tv_champion_times.setText(null == history ? "0" : history.firstCount);
        TextView tv_third_times = view.findViewById(R.id.tv_third_times);
        tv_third_times.setText(null == history ? "0" : history.thirdCount);

        // The header is added only when the adapter has none yet, so a second delivery of honor
        // statistics does not stack a duplicate header. In that case the newly inflated view is
        // simply dropped.
        if (null != honorAdapter && honorAdapter.getHeaderLayoutCount() == 0) {
            honorAdapter.addHeaderView(view);
        }

        TextView tv_reward_title = view.findViewById(R.id.tv_reward_title);
        // The title is set after addHeaderView, but on the same view instance, so it still appears
        // in the attached header.
        tv_reward_title.setText(StringChartEncrypt.rewardTitle);
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        honorAdapter = new CompetetionTeamHonorAdapter();
        return honorAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new OffsetLinearLayoutManager(this);
        return layoutManager;
    }

    @Override
    protected void getIntentData() {
        // Missing extras give 0 for the ids and null for the logo.
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
        teamLogo = getIntent().getStringExtra("teamLogo");
    }

    @Override
    protected void initData() {
        // Only the honor statistics are requested here. The team list is requested from the
        // honorStatisticsData observer, so addHonorHeader has run before the first page is asked
        // for.
        viewModel.loadHonorStatistics(sportId, leagueId);
    }

    @Override
    protected void initListener() {
        findView(R.id.iv_back).setOnClickListener(this::onBackClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑动的距离
                scrollOffset = layoutManager.computeVerticalScrollOffset(null);
                // 则可改变透明度
                if (scrollOffset >= headHeight) {
                    // Alpha rises linearly from 0 at the top to 1 once the offset reaches
                    // headHeight. For example, with headHeight 200, an offset of 50 gives 0.25 and
                    // an offset of 250 gives 1. While headHeight is still 0, any offset takes this
                    // first branch.
                    headCover.setAlpha(1f);
                } else if (scrollOffset < headHeight && scrollOffset > 0) {
                    //根据滚动距离改变透明度
                    float alpha = (float) (scrollOffset * 1.0 / headHeight);
                    headCover.setAlpha(alpha);
                } else {
                    headCover.setAlpha(0f);
                }
            }
        });
        //获取头部高度
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the read until the view has been laid out; reading
                // getMeasuredHeight before measurement would give 0.
                headHeight = headCover.getMeasuredHeight();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onLoadMoreEnd() {
    }

    @Override
    protected void onLoadMore() {
        // Requests the page from getCurrentPage() with a page size of 10; the result comes back
        // through the teamListData observer.
        viewModel.loadTeamList(sportId, leagueId, getCurrentPage(), 10);
    }

    @Override
    protected void observeLiveData() {
        viewModel.teamListData.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                super.onError(errCode, errMsg);
                handleLoadError(errMsg, honorAdapter);
            }


            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> data) {
                handlePageResponse(data, honorAdapter);
            }
        });
        viewModel.honorStatisticsData.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                super.onError(errCode, errMsg);
                // On failure the header is still added with zero counts and the team list is
                // loaded anyway, so a failed statistics call does not leave the list empty of
                // teams.
                addHonorHeader(null);
                viewModel.loadTeamList(sportId, leagueId, getFirstPage(), 10);
            }

            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean data) {
                addHonorHeader(data);
                // Same follow-up as the error path: add the header first, then request page one of
                // the team list with size 10.
                viewModel.loadTeamList(sportId, leagueId, getFirstPage(), 10);
            }
        });
    }

    @Override
    protected String getEmptyText() {
        return null;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
