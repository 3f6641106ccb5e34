/*
 * Shows a user's profile page for the numeric user id passed in the intent. initData asks
 * PersonHomePageVM to load that user's PersonalInfo, and the observer registered in bindEvent
 * hands each successful result to showPersonalInfo. showPersonalInfo fills the header, picks a
 * tab-combination code from the user's roles and passes it to setupTabs, which builds the
 * ViewPager pages. When the page belongs to the logged-in user, a second chain (fetchAnchorInfo,
 * then fetchLiveDetail) fills isAnchor, anchorId and roomDesc, which the edit button forwards to
 * AliBActivity. Follow, fan and publish clicks check login first and send logged-out users to
 * TrendingActivity.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.base.user.bean.AttentionResult;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.data.entity.AnchorDetailEntity;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.widget.InfoPublishPopView;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.api.httpapi.LiveHttpApi;
import com.lordemex.xyty.common.base.CommonFragmentStateAdapter;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.widget.FollowLayout2;
import com.lordemex.xyty.common.widget.dialog.ConfirmCancleDialog;
import com.lordemex.xyty.config.BaseConfig;
import com.lordemex.xyty.config.ConfigId;
import com.lordemex.xyty.hook.HookUtil;
import com.lordemex.xyty.launcher.LiveLauncher;
import com.lordemex.xyty.launcher.entity.LiveParams;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.LiveDetailEntityV2;
import com.lordemex.xyty.user.data.UpdateUserInfo;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.user.ui.account.activity.vm.PersonHomePageVM;
import com.lordemex.xyty.user.ui.login.TrendingActivity;
import com.lordemex.xyty.xyty1.data.AnchorZoneParams;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.data.ZoneParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
@Route(path = "/USER/ProfileActivity")
public class ProfileActivity extends SystemBarActivity {
    /**
     * One request helper shared by the live-detail, config and publish calls.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Set to true only after fetchAnchorInfo receives a nonzero anchor id, and set to false when
     * that request fails; forwarded to AliBActivity by the edit click.
     */
    private boolean isAnchor = false;
    private String anchorId;
    /**
     * Room description from the live-detail response; stays null until fetchLiveDetail succeeds.
     */
    private String roomDesc;
    private PersonHomePageVM viewModel;
    private AppBarLayout appBarLayout;
    private ConstraintLayout headLayout;
    private LinearLayout titleRightLayout;
    /**
     * Header fade fraction worked out by the second offset listener in bindEvent, roughly 0 to 1
     * over the lower half of the scroll range.
     */
    private float scrollProgress;
    private RelativeLayout emptyLayout;
    private PlaceholderView placeholderView;
    private ImageView backIcon;
    private ImageView returnBackIcon;
    private TextView userLive;
    private TextView titleUserLive;
    private ImageView userVertifyIcon;
    private TextView userEdit;
    private TextView titleUserEdit;
    private FollowLayout2 titleFollowLayout;
    private FollowLayout2 followInfoLayout;
    private TextView myLabel;
    private TextView popularAnchor;
    private SlidingTabLayout tabLayout;
    private ViewPager contentViewPager;
    /**
     * Tab labels in the same order as the pager's fragments; null until setupTabs first runs, so
     * click handlers check for null before reading it.
     */
    private ArrayList<String> tabTitles;
    /**
     * Index that onPublishClick uses to look up the active tab title; it is written only in
     * onTabReselect.
     */
    private int currentTabIndex = 0;
    /**
     * Latest loaded profile; the follow, live and tab-building code reads it, so it is null until
     * the first successful load.
     */
    private PersonalInfo personalInfo;
    private InfoPublishPopView popView;
    private ImageView publishIcon;
    private TextView fanTitle;
    private TextView fanNum;
    /**
     * Parsed from the "userId" string extra in getIntentData; stays null when that extra is empty
     * or absent.
     */
    private Long userId;

    /**
     * Opens the fan list (mode 2) for the viewed user, or the login screen when nobody is logged
     * in.
     */
    private void onFanNumClick(View view) {
        if (!LoginManager.isLogin()) {
            gotoLogin();
            return;
        }
        AccResetPwActivity.start(mContext, 2, 0, String.valueOf(userId));
    }

    /**
     * Forwards to the fan-count view so both views go through the same login check.
     */
    private void onFanTitleClick(View view) {
        findViewById(R.id.tv_fan_num).performClick();
    }

    /**
     * Handles avatar-change events; a null event or an empty avatar URL leaves both avatar images
     * as they are.
     */
    private void updateAvatar(UpdateUserInfo updateUserInfo) {
        if (updateUserInfo != null && !TextUtils.isEmpty(updateUserInfo.getAvatar())) {
            ImgLoadUtil.loadAvatar(mContext, updateUserInfo.getAvatar(), (ImageView) findView(R.id.iv_user_pic));
            ImgLoadUtil.loadAvatar(mContext, updateUserInfo.getAvatar(), (ImageView) findView(R.id.iv_title_bar_user_pic));
        }
    }


    /**
     * Runs the follow or unfollow request behind a loading dialog. On success it writes the new
     * state to both follow buttons and to personalInfo, so the next tap on followInfoLayout takes
     * the opposite branch. On failure the state is left unchanged and the toast text depends on
     * which direction failed.
     */
    private void followUser(String userId, boolean follow) {
        showDialogLoading();
        viewModel.follow(userId, follow, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                hideDialogLoading();
                followInfoLayout.setSelected(follow);
                titleFollowLayout.setSelected(follow);
                personalInfo.setAttention(follow);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                if (!follow) {
                    ToastUtils.show(AppUtils.getString(R.string.unfollow_failed));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.follow_failed));
                }
            }
        });
    }

    /**
     * Assigns personalInfo first, because setupTabs and the click handlers read it afterwards.
     */
    private void showPersonalInfo(LiveDataResult<PersonalInfo> result) {
        personalInfo = result.getData();
        ImgLoadUtil.loadAvatar(mContext, personalInfo.getHeadImgUrl(), (ImageView) findView(R.id.iv_user_pic));
        ImgLoadUtil.loadAvatar(mContext, personalInfo.getHeadImgUrl(), (ImageView) findView(R.id.iv_title_bar_user_pic));
        ((TextView) findViewById(R.id.tv_user_des)).setText(personalInfo.getNickname());
        ((TextView) findViewById(R.id.tv_title_bar_user_des)).setText(personalInfo.getNickname());
        ((TextView) findViewById(R.id.tv_follow_num)).setText(String.valueOf(personalInfo.getFocusCount()));
        ((TextView) findViewById(R.id.tv_fan_num)).setText(String.valueOf(personalInfo.getFansCount()));
        userLive.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        titleUserLive.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        findViewById(R.id.tv_title_user_live).setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        ImgLoadUtil.loadImage(mContext, personalInfo.getNobiliyImg(), (ImageView) findView(R.id.iv_user_level));
        // A non-empty wealth-level image makes the icon 66x28 dp before loading; at density 2.0
        // that is 132x56 px.
        if (!TextUtils.isEmpty(personalInfo.getWealthLevelImg())) {
            ViewGroup.LayoutParams layoutParams = userVertifyIcon.getLayoutParams();
            layoutParams.width = dpToPx(66);
            layoutParams.height = dpToPx(28);
        }
        ImgLoadUtil.loadImage(mContext, personalInfo.getWealthLevelImg(), userVertifyIcon);
        myLabel.setText(isSelf() ? "我的标签" : "TA的标签");
        // Builds a role code: 1 anchor, 2 editor, 3 prophecy author only, 4 anchor plus editor, 5
        // anchor plus author, 6 editor plus author, 7 all three, and 0 for none. Example: an
        // anchor who is also an editor goes 1 to 4, and being an author as well turns 4 into 7.
        int tab = 0;
        if (personalInfo.isAnchor()) {
            tab = 1;
            popularAnchor.setVisibility(View.VISIBLE);
        }
        if (personalInfo.getIsEditor() == 1) {
            findViewById(R.id.tv_special_anchor).setVisibility(View.VISIBLE);
            if (tab == 1) {
                tab = 4;
            } else {
                tab = 2;
            }
        }
        if (personalInfo.getIsProphecyAuthor() == 1) {
            findViewById(R.id.tv_material_anchor).setVisibility(View.VISIBLE);
            // Adds the author role on top of the code built so far: 1 becomes 5, 2 becomes 6, 4
            // becomes 7, and 0 becomes 3.
            switch (tab) {
                case 1:
                    tab = 5;
                    break;
                case 2:
                    tab = 6;
                    break;
                case 4:
                    tab = 7;
                    break;
                default:
                    tab = 3;
                    break;
            }
        }
        findViewById(R.id.ll_my_label_layout).setVisibility(View.GONE);
        // The divider shows only when at least one role produced a nonzero code.
        findViewById(R.id.view_devider).setVisibility(tab==0? View.GONE :View.VISIBLE);
        titleFollowLayout.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        followInfoLayout.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        titleFollowLayout.setTextColorSelect(R.color.color_follow_2);
        followInfoLayout.setSelected(personalInfo.isAttention());
        titleFollowLayout.setSelected(personalInfo.isAttention());
        // The profile edit button depends on the remote menu switch and on the page being the
        // viewer's own. The title-bar edit button checks only ownership.
        if(!BaseConfig.isMenuItemEnabled(ConfigId.configId366())){
            userEdit.setVisibility(View.GONE);
        }else{
            userEdit.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }
        titleUserEdit.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        publishIcon.setVisibility(isSelf() ? View.GONE : View.GONE);
        // Tabs are rebuilt on every successful load. Each call creates a new adapter and fragment
        // list.
        setupTabs(tab);
        // Only the owner's page fetches anchor details, because those values feed only the owner's
        // edit screen.
        if (isSelf()) {
            fetchAnchorInfo();
        }
    }

    /**
     * Sends the id as a string extra, which getIntentData parses back to a Long.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, com.lordemex.xyty.user.ui.account.activity.ProfileActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }


    private void gotoLogin() {
        startActivity(new Intent(getContext(), TrendingActivity.class));
    }

    /**
     * Reads a stored preference whose default is false. INVISIBLE hides the fan label and count
     * but keeps their space in the layout.
     */
    private void refreshFanCountShow() {
        boolean show = SpUtil.getBoolean("anchor_fans_count_show", false);
        fanNum.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        fanTitle.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Stores the room's system description for the edit screen. A failed request leaves roomDesc
     * as it was.
     */
    private void fetchLiveDetail(String anchorId, long userId) {
        userHttpApi.getLiveDetail(anchorId, userId, new LifecycleCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 data) {
                if (data != null) {
                    roomDesc = data.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * A nonzero anchor id marks the user as an anchor and then requests the room details. A zero
     * id or a null response changes nothing, and a failure resets isAnchor.
     */
    private void fetchAnchorInfo() {
        LiveHttpApi liveHttpApi = new LiveHttpApi();
        liveHttpApi.getAnchorDetail(String.valueOf(userId), new LifecycleCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity data) {
                if (data != null && data.getAnchorId() != 0) {
                    isAnchor = true;
                    anchorId = String.valueOf(data.getAnchorId());
                    fetchLiveDetail(anchorId, userId);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isAnchor = false;
            }
        });
    }

    /**
     * The popup is created on the first call and reused afterwards. It is bound to the logged-in
     * user's uid, so callers check login first, as onPublishClick does.
     */
    private void showInfoPublishPop(View anchorView) {
        if (popView == null) {
            UserInfo userInfo = LoginManager.getUserInfo();
            popView = new InfoPublishPopView(this,userInfo.getUid()+"");
        }
        popView.show(anchorView);
    }


    /**
     * Creates every candidate page through ARouter on each call but adds only those the role code
     * selects. The posts tab always comes first and the comments tab always comes last. Titles and
     * fragments are appended in pairs, so tabTitles.get(i) labels fragments.get(i).
     */
    private void setupTabs(int tab) {
        tabTitles = new ArrayList<>();
        ZoneParams zoneParams = new ZoneParams()
                .setUserId(userId + "")
                .setIndex(0)
                .setParentHashCode(hashCode());
        Fragment postFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", zoneParams)
                .navigation();
        Fragment commentFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/InfoZoneCommentFragment")
                .withString("personal_user_id", userId + "")
                .withString("personal_user_name", personalInfo.getNickname())
                .withInt("index", 1)
                .withInt("parentHashCode", hashCode())
                .withString("personal_head_url", personalInfo.getHeadImgUrl())
                .withBoolean("isHomePageCommen", true)
                .navigation();
        Fragment zoneFragmentArticle = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/InfoZonePublishFragment")
                .withString("personal_user_id", userId + "")
                .withInt("type", -1)
                .withInt("index", 0)
                .withBoolean("isHomePageJump", true)
                .withInt("parentHashCode", hashCode())
                .navigation();

        Fragment materialFragment = (Fragment) ARouter.getInstance()
                .build("/INFORMATION/MaterialPublishFragment")
                .withSerializable("personalInfo", personalInfo)
                .navigation();

        //直播动态
        AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId + "")
                .setIndex(0)
                .setParentHashCode(hashCode());

        Fragment zoneFragmentDynamic = (Fragment) ARouter.getInstance()
                .build("/LIVEzone/AnchorDynamicFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", params)
                .navigation();

        List<Fragment> fragments = new ArrayList<>();
        tabTitles.add("帖子" + "(" + personalInfo.getPostCount() + ")");
        fragments.add(postFragment);
        // Middle tabs per code: 1 adds 动态; 2 adds 头条; 3 adds 有料; 4 adds 动态 and 头条; 5 adds 动态 and
        // 有料; 6 adds 有料 and 头条; 7 adds 动态, 有料 and 头条. Any 有料 tab appears only when the stored
        // riskFlag is false, and riskFlag defaults to true. Code 0 leaves just posts and comments.
        switch (tab) {
            case 1:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(zoneFragmentDynamic);
                break;
            case 2:
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(zoneFragmentArticle);
                break;
            case 3:
                if (!SpUtil.getBoolean("riskFlag", true)) {
                    tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                    fragments.add(materialFragment);
                }
                break;
            case 4:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(zoneFragmentDynamic);
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(zoneFragmentArticle);
                break;
            case 5:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(zoneFragmentDynamic);
                if (!SpUtil.getBoolean("riskFlag", true)) {
                    tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                    fragments.add(materialFragment);
                }
                break;
            case 6:
                if (!SpUtil.getBoolean("riskFlag", true)) {
                    tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                    fragments.add(materialFragment);
                }
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(zoneFragmentArticle);
                break;
            case 7:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(zoneFragmentDynamic);

                if (!SpUtil.getBoolean("riskFlag", true)) {
                    tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                    fragments.add(materialFragment);
                }
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(zoneFragmentArticle);
                break;
        }
        tabTitles.add("评论" + "(" + personalInfo.getCommentAndReplyCount() + ")");
        fragments.add(commentFragment);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        contentViewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every tab's fragment alive while the user
        // swipes.
        contentViewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(contentViewPager, tabTitles.toArray(new String[0]));
        VibratorManager.INSTANCE.attachVibrate(tabLayout);
    }

    /**
     * True only for a nonzero user id that equals the logged-in user's id.
     */
    private boolean isSelf() {
        return userId != 0 && LoginManager.getUserId() == userId;
    }


    /**
     * Asks the server for a boolean flag before navigating. True means the account is frozen and
     * only a toast is shown. False opens LivePKActivity when the argument is true, or
     * ActCenLiActivity with circleId -1 otherwise. A failed request does nothing.
     */
    private void openPublish(boolean isAnchor) {
        userHttpApi.getBooleanConfig(new LifecycleCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                if (!data) {
                    if (isAnchor) {
                        ARouter.getInstance().build("/INFORMATION/LivePKActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/LIVE/ActCenLiActivity").withLong("circleId", -1L).navigation(ProfileActivity.this);
                    }
                } else {
                    ToastUtils.show("用户已冻结");
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    /**
     * Broadcasts the raw offset on the event bus: 0 when fully expanded, growing more negative as
     * the header scrolls away.
     */
    private static void postAppBarState(AppBarLayout appBarLayout, int verticalOffset) {
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(verticalOffset);
    }

    /**
     * Chooses the publish action from the active tab's label: 动态 calls openPublish(false), 帖子
     * calls openPublish(true), 头条 shows the publish popup, and any other label does nothing.
     */
    private void onPublishClick(View view) {
        if (!LoginManager.isLogin()) {
            gotoLogin();
            return;
        }
        if (null != tabTitles && tabTitles.size() > 0) {
            if (tabTitles.get(currentTabIndex).contains("动态")) {
                openPublish(false);
            } else if (tabTitles.get(currentTabIndex).contains("帖子")) {
                openPublish(true);
            } else if (tabTitles.get(currentTabIndex).contains("头条")) {
                showInfoPublishPop(publishIcon);
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reuses the profile edit button's handler, whose ownership check decides whether the edit
     * screen opens.
     */
    private void onEditClick(View view) {
        userEdit.performClick();
    }

    /**
     * Opens the following list (mode 1) for the viewed user after the login check.
     */
    private void onFollowNumClick(View view) {
        if (!LoginManager.isLogin()) {
            gotoLogin();
            return;
        }
        AccResetPwActivity.start(mContext, 1, 0, String.valueOf(userId));
    }

    private void onFollowTitleClick(View view) {
        findViewById(R.id.tv_follow_num).performClick();
    }

    @Override
    protected void bindEvent() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            postAppBarState(appBarLayout, verticalOffset);
        });
        returnBackIcon.setOnClickListener(v -> finish());
        backIcon.setOnClickListener(this::onBackClick);
        // The fade uses half of the scroll range, half = range / 2 in integer math. Example with
        // range 400 and half 200: at offset -100, below the half mark, the header stays fully
        // opaque and the title stays hidden. At -300, the progress is 300/200 - 1 = 0.5 and both
        // views are half transparent. At -400, the header reaches 0 and the title reaches 1.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                    scrollProgress = (float) (Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange() / 2);
                    //head layout效果是从1到0
                    headLayout.setAlpha(1);
                    //标题效果是从0到1
                    titleRightLayout.setAlpha(0);
                } else {
                    scrollProgress = (float) (Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange() / 2) - 1;
                    headLayout.setAlpha(1 - scrollProgress);
                    titleRightLayout.setAlpha(scrollProgress);
                }
                // At full collapse the tab bar switches to the collapsed drawable. Otherwise it
                // uses the skin-aware colour, so it follows the active skin.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tabLayout.setBackgroundResource(R.drawable.bg_tab_collapsed);
                } else {
                    tabLayout.setBackgroundColor(SkinCompatResources.c(getContext(), R.color.skin_ffffff_181920));
                }
            }
        });
        // A successful result hides the empty layout and fills the page. Any other result shows
        // the empty layout with the error placeholder.
        viewModel.personalInfoResult.observe(this, result -> {
            if (result.isSuccess()) {
                emptyLayout.setVisibility(View.GONE);
                showPersonalInfo(result);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                showPageError("");
            }
        });
        // Retry reloads only when a nonzero id was supplied.
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != 0) {
                    viewModel.loadPersonalInfo(userId);
                }
            }
        });
        // Unfollowing asks for confirmation first, while following is sent straight away. The user
        // id is taken from personalInfo, not from the intent.
        followInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                if (personalInfo.isAttention()) {
                    new ConfirmCancleDialog(ProfileActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmCancleDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                followUser(String.valueOf(personalInfo.getUserId()), false);
                            }
                        }
                    }).show();
                } else {
                    followUser(String.valueOf(personalInfo.getUserId()), true);
                }
            }
        });
        VibratorManager.INSTANCE.attachVibrate(followInfoLayout);//关注
        // The title-bar follow button delegates to the main one, so login and confirmation are
        // handled in one place.
        titleFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followInfoLayout.performClick();
            }
        });
        VibratorManager.INSTANCE.attachVibrate(titleFollowLayout);//关注
        // Ignores taps before the profile has loaded or when the user is not an anchor. Otherwise
        // it opens the anchor's live room on the chat tab.
        userLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personalInfo == null || !personalInfo.isAnchor()) {
                    return;
                }
                LiveParams liveParams = new LiveParams(personalInfo.getAnchorId());
                liveParams.setTabName("聊天");
                LiveLauncher.launch(ProfileActivity.this, liveParams);
            }
        });
        titleUserLive.setOnClickListener(v -> userLive.performClick());
        // Opens the edit screen only on the owner's page, passing the anchor values gathered by
        // fetchAnchorInfo and fetchLiveDetail; these are null or false if those requests have not
        // completed.
        userEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AliBActivity.class);
                    intent.putExtra("isAnchor", isAnchor);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });
        titleUserEdit.setOnClickListener(this::onEditClick);
        findViewById(R.id.tv_follow_num).setOnClickListener(this::onFollowNumClick);
        findViewById(R.id.tv_follow_title).setOnClickListener(this::onFollowTitleClick);
        findViewById(R.id.tv_fan_num).setOnClickListener(this::onFanNumClick);
        findViewById(R.id.tv_fan_title).setOnClickListener(this::onFanTitleClick);
        // The active tab index is recorded on reselect; onTabSelect is left empty.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                if (!isSelf() || null == tabTitles || tabTitles.get(position).contains("有料") || tabTitles.get(position).contains("评论")) {
                    publishIcon.setVisibility(View.GONE);
                } else {
                    publishIcon.setVisibility(View.GONE);
                }
                currentTabIndex = position;
            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        publishIcon.setOnClickListener(this::onPublishClick);
        HookUtil.hookOnClickListener(publishIcon);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The id travels as a string. Long.valueOf throws NumberFormatException for non-numeric
        // text, and an empty or missing extra leaves userId null.
        String uidStr = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(uidStr)) {
            userId = Long.valueOf(uidStr);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Checks for null before comparing with 0, because unboxing a null Long would throw.
        if (userId != null && userId != 0) {
            viewModel.loadPersonalInfo(userId);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected boolean hasImmersionBar() {
        return true;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(PersonHomePageVM.class);
    }

    @Override
    protected void initView() {
        appBarLayout = findViewById(R.id.app_bar_layout);
        headLayout = findViewById(R.id.head_layout);
        titleRightLayout = findViewById(R.id.ll_tittle_right_layout);
        emptyLayout = findViewById(R.id.rl_empty);
        placeholderView = findViewById(R.id.placeView);
        returnBackIcon = findViewById(R.id.iv_return_back);
        backIcon = findViewById(R.id.iv_back);
        userLive = findViewById(R.id.tv_user_live);
        titleUserLive = findViewById(R.id.tv_title_user_live);
        userVertifyIcon = findViewById(R.id.iv_user_vertify);
        publishIcon = findViewById(R.id.iv_publish);
        userEdit = findViewById(R.id.tv_user_edit);
        titleUserEdit = findViewById(R.id.tv_title_user_edit);
        titleFollowLayout = findViewById(R.id.tv_title_user_follow);
        myLabel = findViewById(R.id.tv_my_label);
        popularAnchor = findViewById(R.id.tv_popular_anchor);
        tabLayout = findViewById(R.id.x_tab_layout_attention);
        contentViewPager = findViewById(R.id.main_vp_container);
        followInfoLayout = findViewById(R.id.tv_follow_info_detail);
        fanTitle = findViewById(R.id.tv_fan_title);
        fanNum = findViewById(R.id.tv_fan_num);
        // Applies the stored fan-count visibility as soon as the views are bound, before any
        // profile data arrives.
        refreshFanCountShow();
    }

    /**
     * Converts with the system display metrics rather than this activity's resources; for example,
     * 28 dp becomes 56 px at density 2.0.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Keeps both avatars in step when the user's info is updated while this page is open; the
        // observer is tied to this activity's lifecycle.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, data -> updateAvatar(data));

    }

    @Override
    protected void processClick(View v) {
    }
}
