/*
 * Shows one team's header page for a league and sport. The two ids come from the launching intent.
 * initData sets a sport-specific background and asks CompetitionTeamVM for the team. The observed
 * result fills the header views and rebuilds teamInfoList, the list handed to the third tab's
 * fragment. Three tab fragments sit in a pager that cannot be swiped, under a collapsing app bar
 * whose state switches the title bar between a transparent white-text style and an opaque skinned
 * one. Follow requests go through CommonMatchVM; when the user is logged out, the tap opens login
 * and the follow is sent after the login-success event.
 */
package com.lordemex.xyty.xyty3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.CompetetionDataBean;
import com.lordemex.xyty.baselib.data.MatchEnum;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.TimeUtil;
import com.lordemex.xyty.common.vm.CommonMatchVM;
import com.lordemex.xyty.common.widget.AppBarStateChangeListener;
import com.lordemex.xyty.common.widget.viewpager.NoScrollViewPager;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.base.BaseESportsActivity;
import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;
import com.lordemex.xyty.xyty3.ui.adapter.CommonVpStateAdapter;
import com.lordemex.xyty.xyty3.ui.fragment.CompetetionTeamDataFragment;
import com.lordemex.xyty.xyty3.ui.fragment.CompetetionTeamInfoFragment;
import com.lordemex.xyty.xyty3.ui.fragment.CompetetionTeamMatchFragment;
import com.lordemex.xyty.xyty3.vm.CompetitionTeamVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides startCommentList, the activity can be opened through this route path; in both cases
 * getIntentData reads the same two int extras.
 */
@Route(path = "/ESPORTS/CommentListActivity")
public class CommentListActivity extends BaseESportsActivity {

    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private AppBarLayout appBarLayout;

    private ImageView backIcon;
    private ImageView teamLogo;
    private ImageView titleLogo;
    private TextView centerText;
    private TextView rankText;
    private TextView scoreText;
    private TextView areaText;
    private TextView publishTimeText;
    private ImageView collectionIcon;
    private FrameLayout backgroundLayout;
    private FrameLayout titleLayout;
    private FrameLayout tabLayoutBg;

    /**
     * Both ids default to 0 when the extra is missing; initTabs and initData read them, so
     * getIntentData must run before initView and initData.
     */
    private int leagueId;
    private int sportId;
    // set when follow is tapped while logged out; the follow is retried after login
    private boolean pendingFollow;
    private CompetitionTeamVM teamVM;
    private CommonMatchVM matchVM;
    /**
     * Null until the first successful load. While it is null, the follow button does nothing and a
     * pending follow is not sent.
     */
    private CompetetionDataBean teamData;
    /**
     * The same list instance is handed to the info fragment in initTabs; bindTeamData clears and
     * refills it in place rather than assigning a new list.
     */
    private List<CompetetionTeamInfoBean> teamInfoList = new ArrayList<>();

    public CommentListActivity() {
        pendingFollow = false;
    }

    /**
     * Builds the data, matches and profile tabs in a fixed order that must line up with the titles
     * array, index for index.
     */
    private void initTabs() {
        String[] titles = {"数据", "比赛", "资料"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompetetionTeamDataFragment.newInstance(this.leagueId, this.sportId));
        fragments.add(CompetetionTeamMatchFragment.newInstance(this.leagueId, this.sportId));
        fragments.add(CompetetionTeamInfoFragment.newInstance(this.leagueId, this.sportId, this.teamInfoList));
        CommonVpStateAdapter adapter = new CommonVpStateAdapter(getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps all three fragments alive, so switching tabs
        // never recreates them.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        this.tabLayout.setViewPager(this.viewPager, titles);
        // With swiping off, the page changes only through tab taps, and each selection fires one
        // vibration below.
        this.viewPager.setScroll(false);
        this.tabLayout.setSnapOnTabClick(true);
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                VibratorManager.INSTANCE.vibrate();
            }
        });
    }

    /**
     * Launch helper for other activities; the extra keys must match the ones getIntentData reads.
     */
    public static void startCommentList(Activity activity, int leagueId, int sportId) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
        matchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void getIntentData() {
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    /**
     * Both branches draw content under a transparent status bar; dark mode uses light status icons
     * and light mode uses dark ones.
     */
    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        }
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_match_sub);
        tabLayout = findViewById(R.id.stl_match_sub_tab);
        backIcon = findViewById(R.id.iv_back);
        teamLogo = findViewById(R.id.iv_team_logo);
        titleLogo = findViewById(R.id.iv_title_logo);
        centerText = findViewById(R.id.tv_center_text);
        rankText = findViewById(R.id.tv_rank_no);
        scoreText = findViewById(R.id.tv_score);
        areaText = findViewById(R.id.tv_team_area);
        publishTimeText = findViewById(R.id.tv_publish_time);
        collectionIcon = findViewById(R.id.iv_collection);
        backgroundLayout = findViewById(R.id.fl_bg);
        titleLayout = findViewById(R.id.fl_title);
        tabLayoutBg = findViewById(R.id.fl_tablayout_bg);
        appBarLayout = findViewById(R.id.app_bar_layout);
        initTabs();
    }

    /**
     * The background is set before the request, so the sport header shows while the team is still
     * loading.
     */
    @Override
    protected void initData() {
        updateBackground();
        teamVM.loadTeamData(sportId, leagueId, -1, 1);
    }

    @Override
    protected void initListener() {
        backIcon.setOnClickListener(v -> onBackClick(v));
        collectionIcon.setOnClickListener(v -> onFollowClick(v));
        // COLLAPSED switches to an opaque skinned title bar that shows the small logo; every other
        // state, expanded or in between, restores the transparent white-text look.
        this.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    CommentListActivity.this.titleLogo.setVisibility(View.VISIBLE);
                    CommentListActivity.this.centerText.setTextColor(SkinCompatResources.h().b(R.color.skin_505B71_CCFFFFFF));
                    CommentListActivity.this.backIcon.setImageResource(R.drawable.ic_back_dark);
                    // In dark mode the dark back icon set just above is swapped for the light one.
                    if (SkinUpdateManager.getInstance().isDarkMode()) {
                        CommentListActivity.this.backIcon.setImageResource(R.drawable.ic_back_light);
                    }
                    CommentListActivity.this.titleLayout.setBackgroundColor(SkinCompatResources.c(CommentListActivity.this.getContext(), R.color.skin_ffffff_181920));
                    CommentListActivity.this.tabLayoutBg.setBackgroundColor(SkinCompatResources.c(CommentListActivity.this.getContext(), R.color.skin_ffffff_181920));
                    // Clearing the tab's own background lets the skinned color of tabLayoutBg show
                    // through.
                    CommentListActivity.this.tabLayout.setBackgroundResource(0);
                    CommentListActivity.this.tabLayout.setTextSelectColor(SkinCompatResources.c(CommentListActivity.this.getContext(), R.color.color_67B6FF));
                    CommentListActivity.this.tabLayout.setTextUnselectColor(SkinCompatResources.c(CommentListActivity.this.getContext(), R.color.skin_505b71_696E82_ecup));
                    CommentListActivity.this.tabLayout.setIndicatorColor(SkinCompatResources.c(CommentListActivity.this.getContext(), R.color.color_67B6FF));
                    return;
                }
                CommentListActivity.this.titleLogo.setVisibility(View.GONE);
                CommentListActivity.this.centerText.setTextColor(AppUtils.getColor(R.color.color_white));
                CommentListActivity.this.titleLayout.setBackgroundColor(0);
                CommentListActivity.this.backIcon.setImageResource(R.drawable.ic_back_light);
                CommentListActivity.this.tabLayout.setBackgroundResource(R.drawable.bg_tab_expanded);
                // Puts back the sport header and tab backgrounds that the collapsed branch
                // replaced with a plain color.
                CommentListActivity.this.updateBackground();
                CommentListActivity.this.tabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                CommentListActivity.this.tabLayout.setTextUnselectColor(Color.parseColor("#99FFFFFF"));
                CommentListActivity.this.tabLayout.setIndicatorColor(Color.parseColor("#ffffff"));
            }
        });
    }

    @Override
    protected void observeEvent() {
        // A login-success event posted anywhere in the app triggers the retry, delivered only
        // while this activity's lifecycle is active.
        LiveEventBus.get("KEY_UserLoginSuccess", Object.class).observe(this, aBoolean -> CommentListActivity.this.onLoginSuccess(aBoolean));
    }

    private void onLoginSuccess(Object aBoolean) {
        // The follow retry runs 800 ms after the login event. It is posted on the view pager, so
        // it runs on the main thread. The event's value (the user) is not used.
        viewPager.postDelayed(() -> CommentListActivity.this.followPendingTeam(), 800L);
    }

    /**
     * Sends the follow that onFollowClick deferred, then clears the flag so a later login does not
     * send it again. The direction is taken from the current isFollow: 0 sends a follow, any other
     * value an unfollow.
     */
    private void followPendingTeam() {
        if (pendingFollow && teamData != null) {
            matchVM.followTeam(teamData.id, sportId, teamData.isFollow == 0);
            pendingFollow = false;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Ignored until team data has loaded. A logged-out user is sent to login and the follow is
     * marked pending instead of sent; a logged-in user gets the request at once.
     */
    private void onFollowClick(View view) {
        if (teamData == null) {
            return;
        }
        if (!LoginManager.isLogin()) {
            RouterIntent.toLogin(getActivity());
            pendingFollow = true;
            return;
        }
        matchVM.followTeam(teamData.id, sportId, teamData.isFollow == 0);
    }

    @Override
    protected void observeData() {
        // Only a non-null bean replaces teamData and rebinds the views; an error goes to the base
        // observer and leaves the previous header on screen.
        teamVM.teamData.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
            }

            @Override
            public void onSuccess(CompetetionDataBean bean) {
                if (bean != null) {
                    teamData = bean;
                    bindTeamData(bean);
                }
            }
        });
        // The success value is not read. The local isFollow flag is flipped instead of reloading
        // the team.
        matchVM.followResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                ToastUtils.f(message);
            }

            @Override
            public void onSuccess(String s) {
                // toggles isFollow between 0 and 1
                CommentListActivity.this.teamData.isFollow = Math.abs(1 - CommentListActivity.this.teamData.isFollow);
                // Reads the already flipped flag, so 1 here means the request just made was a
                // follow.
                ToastUtils.f(CommentListActivity.this.teamData.isFollow == 1 ? "关注成功" : "取消关注成功");
                CommentListActivity.this.collectionIcon.setImageResource(CommentListActivity.this.teamData.isFollow == 0 ? R.drawable.ic_follow_off : R.drawable.ic_follow_on);
            }
        });
    }

    /**
     * Fills the header and rebuilds the four profile rows. A zero rank or empty text shows "-":
     * worldRank 0 shows "-", while worldRank 12 shows "12". The establish date is parsed and shown
     * again as yyyy-MM-dd.
     */
    private void bindTeamData(CompetetionDataBean bean) {
        centerText.setText(bean.getCompetetionTeamName());
        ImgLoadUtil.loadImage(this, bean.logoUrl, teamLogo);
        ImgLoadUtil.loadImage(this, bean.logoUrl, titleLogo);
        rankText.setText(bean.worldRank == 0 ? "-" : "" + bean.worldRank);
        // scoreText shows the tournament rank, not a score, with the same 0-to-"-" rule.
        scoreText.setText(bean.tournamentRank == 0 ? "-" : "" + bean.tournamentRank);
        areaText.setText(TextUtils.isEmpty(bean.countryName) ? "-" : bean.countryName);
        String establishDate = TextUtils.isEmpty(bean.establishDate) ? "-" : TimeUtil.formatTime(TimeUtil.parseTime(bean.establishDate), "yyyy-MM-dd");
        publishTimeText.setText(establishDate);
        collectionIcon.setImageResource(bean.isFollow == 0 ? R.drawable.ic_follow_off : R.drawable.ic_follow_on);
        // Clearing first keeps the list at exactly four rows when the team is bound again.
        teamInfoList.clear();
        CompetetionTeamInfoBean item = new CompetetionTeamInfoBean();
        item.leftText = "全称";
        item.leftDrawable = R.drawable.ic_team_info_name;
        // The name row carries the logo URL in middleText as well as the full name in rightText.
        item.middleText = bean.logoUrl;
        item.rightText = bean.getCompetetionTeamName();
        teamInfoList.add(item);
        item = new CompetetionTeamInfoBean();
        item.leftText = "赛区";
        item.leftDrawable = R.drawable.ic_team_info_region;
        item.rightText = TextUtils.isEmpty(bean.region) ? "-" : bean.region;
        teamInfoList.add(item);
        item = new CompetetionTeamInfoBean();
        item.leftText = "选手年龄";
        item.leftDrawable = R.drawable.ic_team_info_age;
        item.rightText = TextUtils.isEmpty(bean.playerAge) ? "-" : bean.playerAge;
        teamInfoList.add(item);
        item = new CompetetionTeamInfoBean();
        item.leftText = "总" + StringChartEncrypt.e1;
        item.leftDrawable = R.drawable.ic_team_info_earnings;
        item.rightText = !TextUtils.isEmpty(bean.totalEarnings) ? bean.totalEarnings : "-";
        teamInfoList.add(item);
    }

    /**
     * Picks the header and tab backgrounds by sport code; a code that matches none of the four
     * leaves the current backgrounds as they are.
     */
    private void updateBackground() {
        if (sportId == MatchEnum.DOTA.code) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_team_header_dota);
            tabLayoutBg.setBackgroundResource(R.drawable.bg_team_tab_dota);
        } else if (sportId == MatchEnum.CS.code) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_team_header_cs);
            tabLayoutBg.setBackgroundResource(R.drawable.bg_team_tab_cs);
        } else if (sportId == MatchEnum.LOL.code) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_team_header_lol);
            tabLayoutBg.setBackgroundResource(R.drawable.bg_team_tab_lol);
        } else if (sportId == MatchEnum.KOG.code) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_team_header_kog);
            tabLayoutBg.setBackgroundResource(R.drawable.bg_team_tab_kog);
        }
    }
}
