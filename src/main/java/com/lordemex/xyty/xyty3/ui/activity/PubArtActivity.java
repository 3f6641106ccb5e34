/*
 * Shows a back-arrow page with a sliding tab strip over a view pager, with one tab for each esport
 * that MatchESportConfig reports as enabled. initView binds the two widgets and then builds the
 * tabs. Each tab pairs a MatchEnum description, used as the title, with a
 * CompetitionTeamScoreRankingFragment created from that sport's code. initListener wires the back
 * arrow to finish the activity.
 */
package com.lordemex.xyty.xyty3.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lordemex.xyty.baselib.data.MatchEnum;
import com.lordemex.xyty.common.widget.viewpager.NoScrollViewPager;
import com.lordemex.xyty.config.match.MatchESportConfig;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.base.BaseESportsActivity;
import com.lordemex.xyty.xyty3.ui.adapter.CommonVpStateAdapter;
import com.lordemex.xyty.xyty3.ui.fragment.CompetitionTeamScoreRankingFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ESPORTS/PubArtActivity")
public class PubArtActivity extends BaseESportsActivity {
    /*页面布局相关控件*/
    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /*数据集合相关的变量存储*/
    private final List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ro8;
    }

    @Override
    protected void initView() {
        viewPager = (NoScrollViewPager) findView(R.id.vp_match_home);
        tabLayout = (SlidingTabLayout) findView(R.id.stl_match_tab);
        initTabs();
    }

    @Override
    protected void initVM() {
    }

    @Override
    protected void observeEvent() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(getNavigationBarColor())
                .navigationBarDarkIcon(true)
                .init();

    }

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        // Each enabled-sport branch adds a title and a fragment together, so pager position i
        // shows the sport named by titles.get(i). The sport order is fixed: DOTA, CS, LOL, KOG.
        List<Fragment> list = new ArrayList<>();
        //dota2
        if (MatchESportConfig.isDotaEnabled()) {
            titles.add(MatchEnum.DOTA.desc);
            list.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        //csgo
        if (MatchESportConfig.isCsEnabled()) {
            titles.add(MatchEnum.CS.desc);
            list.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        //lol
        if (MatchESportConfig.isLolEnabled()) {
            titles.add(MatchEnum.LOL.desc);
            list.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        //kog
        if (MatchESportConfig.isKogEnabled()) {
            titles.add(MatchEnum.KOG.desc);
            list.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }
        // With no sport enabled, both lists are empty, so no adapter is set and the tab strip is
        // never bound to the pager.
        if (!titles.isEmpty() && !list.isEmpty() && titles.size() == list.size()) {
            viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), list));
            // The offscreen limit equals the page count. For example, with three sports enabled,
            // all three fragments stay alive when switching tabs instead of being destroyed and
            // recreated.
            viewPager.setOffscreenPageLimit(list.size());
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_match_back)
                .setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }
}
