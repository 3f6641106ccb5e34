/*
 * Shows one user's profile page and, when it is the viewer's own, lets them replace the background
 * picture. The initVM, initView, initData and bindEvent overrides split the setup: the view model
 * is created first, intent extras and views are bound next, and profile, report reasons and
 * follow-change events are then requested and observed through the view model. A loaded
 * PersonalInfo fills the header and, through onPersonalInfoLoaded, rebuilds the tab pager from the
 * zone flags in ZoneConfig. The background change runs across activity results: camera or album,
 * then crop, then upload, then updateBackground, with photoFile and photoPath carrying the file
 * between these steps.
 */
package com.lordemex.xyty.xyty1.ui.personal.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.event.PhotoCameraUserIconBean;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.FileProvider7;
import com.lordemex.xyty.baselib.utils.PhotoUtils;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.baselib.widget.placeholder.HomePlaceholderView;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.base.BaseRefreshActivity;
import com.lordemex.xyty.common.base.CommonFragmentStateAdapter;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.data.bean.FollowState;
import com.lordemex.xyty.common.dialog.RecyclerViewDialog;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.thirdparty.umeng.UmengUtil;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.common.widget.DialogInterface;
import com.lordemex.xyty.common.widget.FollowLayout1;
import com.lordemex.xyty.common.widget.dialog.ConfirmCancleDialog;
import com.lordemex.xyty.config.zone.ZoneConfig;
import com.lordemex.xyty.micro_video.fragment.MicroVideoZoneFragment;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.http.InforMationHttpApi;
import com.lordemex.xyty.xyty1.ui.community.data.CommunityBlockBean;
import com.lordemex.xyty.xyty1.ui.community.view.CommunityBlockProvider;
import com.lordemex.xyty.xyty1.ui.home.bean.FileDataBean;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty1.ui.personal.bean.community.ReportAuthorReason;
import com.lordemex.xyty.xyty1.ui.personal.view.anchor.AnchorZoneFragment;
import com.lordemex.xyty.xyty1.ui.personal.view.community.CommunityZoneFragment;
import com.lordemex.xyty.xyty1.ui.personal.view.info.InfoZoneFragment;
import com.lordemex.xyty.xyty1.ui.personal.vm.InfoPersonalVM;
import com.lordemex.xyty.xyty1.utils.ShareTextUitl;
import com.lordemex.xyty.xyty1.widget.PersonalReportWindow;
import com.lordemex.xyty.xyty1.widget.TipOffDialog;
import com.lordemex.xyty.xyty2.view.ui.fragemnt.MaterialZoneFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a String "userId" and an int "type" from the launching intent, the same keys that
 * startProfile puts on the route.
 */
public class AdvancedSearchActivity extends BaseRefreshActivity {

    private ImageView backgroundImage;

    private ImageView halfBackgroundImage;

    private SlidingTabLayout tabLayout;

    private HomePlaceholderView placeholderView;

    private ImageView userHeaderImage;

    private TextView userNameText;

    private TextView descText;

    private TextView dayText;

    private ViewPager viewPager;

    private AppBarLayout appBarLayout;
    /**
     * Assigned in initVM and used for every profile, follow and report request made by this page.
     */
    private InfoPersonalVM viewModel;

    /**
     * Id of the profile being shown, taken from the intent; it is compared with the logged-in uid
     * and parsed with Integer.valueOf on the follow and report paths.
     */
    private String userId;
    /**
     * Stays null until a load succeeds, and the follow click, tab tracking and onDestroy each
     * check it before use.
     */
    private PersonalInfo personalInfo;

    private ImageView anchorIcon;

    private ImageView writerIcon;

    private FollowLayout1 followLayout;

    private RelativeLayout backgroundLayout;

    private TextView fansNumberText;

    private TextView followNumberText;

    private TipOffDialog tipOffDialog;
    private PersonalReportWindow reportWindow;

    /**
     * Selects the first tab shown, through indexOfTab; it is 0 when the intent carries no "type".
     */
    private int type;

    /**
     * Kept in step with fragments: the title at index i labels the fragment at index i, because
     * buildTabs always appends both together.
     */
    private List<String> tabTitles;

    private List<Fragment> fragments = new ArrayList<>();

    private CommunityBlockProvider blockProvider;
    /**
     * nickname and headImgUrl start empty and are filled by showPersonalInfo; while headImgUrl is
     * empty, tapping the avatar opens no preview.
     */
    private String nickname = "";
    private String headImgUrl = "";

    /**
     * Shows R.mipmap.r3b while imageUrl loads.
     */
    private void loadBackground(String imageUrl) {
        ImgLoadUtil.loadWithPlaceholder(mContext, imageUrl, backgroundImage, R.mipmap.r3b);
    }

    /**
     * 打开专家主页面
     */
    public static void startProfile(Context context, String userId, int type) {
        // Returns without navigating when user spaces are turned off, so callers get no feedback
        // in that case.
        if (!ZoneConfig.isUserSpaceEnabled()) {
            return;
        }
        ARouter.getInstance()
                .build("/USER/ProfileActivity")
                .withString("userId", userId)
                .withInt("type", type)
                .navigation(context);
    }

    /**
     * toList builds an ArrayList, so the cast holds; the preview opens on the first URL.
     */
    private void openDetailImages(String... imageUrls) {
        NavigateToDetailUtil.toImagePreview(this, (ArrayList<String>) toList(imageUrls),
                0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rnj;
    }

    @Override
    protected void initVM() {
        super.initVM();
        viewModel = getViewModel(InfoPersonalVM.class);
    }

    /**
     * Uploads the cropped image file; on a non-empty URL it passes the result to
     * updateBackgroundImage, which sets it as the background and hides the loading dialog. The
     * network check runs before the dialog appears, so an offline tap only shows a toast.
     */
    private void uploadAvatar(File photoFile) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showByRes(R.string.r8);
            return;
        }
        showDialogLoading(AppUtils.getString(R.string.tp));
        // The dialog is already up at this point, so it has to be hidden here when the user is not
        // logged in.
        if (!LoginManager.isLogin()) {
            hideDialogLoading();
            return;
        }
        httpApi.uploadImage(photoFile,
                new LifecycleCallback<FileDataBean>(this) {
                    @Override
                    public void onSuccess(FileDataBean fileDataBean) {
                        // A missing bean and an empty URL are both treated as a failed upload, and
                        // the dialog is closed because no next step will close it.
                        if (fileDataBean == null || TextUtils.isEmpty(fileDataBean.getImgUrl())) {
                            showToastMsgShort(AppUtils.getString(R.string.tt));
                            hideDialogLoading();
                            return;
                        }
                        updateBackgroundImage(fileDataBean);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        showToastMsgShort(AppUtils.getString(R.string.tt));
                        hideDialogLoading();
                    }
                });
    }

    /**
     * Built in initView with two entries; bindEvent maps position 0 to the camera and position 1
     * to the album.
     */
    private RecyclerViewDialog recyclerViewDialog = null;

    /**
     * photoPath holds the output path that cropImage returns, and it is read when the crop result
     * (request 2002) comes back. photoFile is first the camera target and is later replaced by the
     * cropped file.
     */
    private String photoPath = "";
    private File photoFile = null;

    private void bindPageListener() {

        // add page change listener
        if (viewPager != null) {
            // A new listener is added each time this runs, and setupPager calls it every time the
            // tabs are rebuilt.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // pause the player
                    if (position != 0) {
                        LiveEventBus
                                .get("KEY_INFO_PAUSE_PLAY").post(true);
                    }
                    // 埋点处理
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        // 当前不是用户自己的空间 才作埋点
                        if (personalInfo == null ||
                                userInfo.getUid().toString().equals(personalInfo.getId())) {
                            return;
                        }
                        // The raw pager position is passed on, and trackExpertTab maps fixed
                        // positions 0 to 4 to event names.
                        trackExpertTab(position);
                    } else {
                        if (personalInfo == null) {
                            return;
                        }
                        trackExpertTab(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Arrays.asList is wrapped in a new ArrayList so the result can be resized and passed where an
     * ArrayList is required.
     */
    private <T> List<T> toList(T... objects) {
        return new ArrayList<T>(Arrays.asList(objects));
    }

    /**
     * 处理关注/取消关注 事件
     *
     * @param id    用户id
     */
    private void toggleAttention(View v, int id) {
        // The requested state is the opposite of the view's current selection. For example, a
        // selected (following) button sends attentionAction(id, false); on success the button is
        // deselected and the R.string.dx toast is shown.
        viewModel.attentionAction(id, !v.isSelected(), new LifecycleCallback(this) {
            @Override
            public void onFailed(int code, String error) {
                ToastUtils.showMessage(AppUtils.getString(R.string.d0));
            }

            @Override
            public void onSuccess(Object data) {
                // The selection is flipped only after the server confirms, so the later lines read
                // the new state from v.
                v.setSelected(!v.isSelected());

                CommunityPost communityPost = new CommunityPost();
                // Other pages receive the id as a string, so the int is turned into text here.
                communityPost.setId("" + id);
                communityPost.setAttention(v.isSelected());
                LiveEventBus
                        .get("KEY_TOPIC_ATTENTION_USER_SPACE", CommunityPost.class).post(communityPost);

                ToastUtils.showMessage(AppUtils.getString(
                        v.isSelected() ? R.string.d9 : R.string.dx));
                // 发送需要同步的关注更改事件
                FollowState.postFollowChangeEvent(v.isSelected(),
                        id + "");
            }
        });
    }

    private InforMationHttpApi httpApi = new InforMationHttpApi();

    /**
     * Returns an empty string for anyone who fails isAnchorUser, so only anchors get an id passed
     * to AnchorZoneFragment.
     */
    private String getAnchorIdIfAnchor(PersonalInfo personalInfo) {
        if (isAnchorUser(personalInfo)) {
            return personalInfo.getAnchorId();
        }
        return "";
    }

    /**
     * Finds the pager index of the tab that matches the requested type by looking up its title.
     * indexOf gives -1 when that zone was not added, and the result is then clamped to 0. For
     * example, type 4 for a user who is not an anchor gives -1, which becomes 0. Types outside 0
     * to 4 keep the initial 0, and the catch handles tabTitles still being null.
     */
    private int indexOfTab(int type) {
        int index = 0;
        try {
            if (type == 0) {
                index = tabTitles.indexOf(AppUtils.getString(R.string.at));
            } else if (type == 1) {
                index = tabTitles.indexOf(AppUtils.getString(R.string.tn));
            } else if (type == 3) {
                index = tabTitles.indexOf(AppUtils.getString(R.string.ts));
            } else if (type == 4) {
                index = tabTitles.indexOf(AppUtils.getString(R.string.t7));
            } else if (type == 2) {
                index = tabTitles.indexOf(AppUtils.getString(R.string.tz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index >= 0 ? index : 0;
    }

    /**
     * 显示个人信息
     */
    public void showPersonalInfo(PersonalInfo personalInfo, String msg) {
        // The loading state is cleared before the null check, so a failed load moves from loading
        // to the error page shown below.
        hideDialogLoading();
        placeholderView.showContent();
        if (personalInfo != null) {
            // On your own profile the report menu and follow button are hidden, while the join
            // date and the set-background entry are shown; on other profiles it is the reverse.
            if (isSelfUser(userId)) {
                ((CommonTitleBar) findViewById(R.id.commonTitleBar))
                        .getRightCustomView().setVisibility(View.GONE);
                followLayout.setVisibility(View.GONE);
                dayText.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.VISIBLE);
            } else {
                followLayout.setVisibility(View.VISIBLE);
                dayText.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
            }

            // Each count is shown after its label string, for example the label followed by 25.
            fansNumberText.setText(AppUtils.getString(R.string.ad) + personalInfo.getFansCount());
            followNumberText.setText(getString(R.string.af) + personalInfo.getFocusCount());

            this.personalInfo = personalInfo;
            // The id is overwritten with the requested userId, so the tracking check in
            // bindPageListener compares against the id this page was opened with.
            this.personalInfo.setId(userId);
            nickname = this.personalInfo.getNickname();
            headImgUrl = this.personalInfo.getHeadImgUrl();
            ImgLoadUtil.loadCircle(this,
                    headImgUrl, userHeaderImage);
            // With a stored background, it is loaded and the set-background entry is hidden even
            // on your own profile; the half-height background is hidden in both branches.
            if (this.personalInfo != null &&
                    !TextUtils.isEmpty(personalInfo.getBackground())) {
                loadBackground(personalInfo.getBackground());
                backgroundLayout.setVisibility(View.GONE);
                halfBackgroundImage.setVisibility(View.GONE);
            } else {
                halfBackgroundImage.setVisibility(View.GONE);
            }
            userNameText.setText(nickname);
            // Long descriptions are cut to 100 characters by truncateDesc.
            descText.setText(truncateDesc(this.personalInfo.getPersonalDesc()));

            followLayout.setSelected(personalInfo.isAttention());
            // The anchor badge appears only when the user is an anchor and has a level image to
            // show in it.
            boolean isAnchor = this.personalInfo.isAnchor() &&
                    !TextUtils.isEmpty(this.personalInfo.getLevelImg());
            if (isAnchor) {
                anchorIcon.setVisibility(View.VISIBLE);
                ImgLoadUtil.load(getBaseContext(),
                        this.personalInfo.getLevelImg(), anchorIcon);
            }
            // Neither badge is hidden again here, so a badge shown by an earlier load stays
            // visible after a refresh.
            if (this.personalInfo.isAuthor()) writerIcon.setVisibility(View.VISIBLE);

            dayText.setText(this.personalInfo.getCreateTime());
        } else {
            showPageError(AppUtils.getString(R.string.d0));
        }
        // Runs after both branches, so the join date stays hidden after a failed load and on other
        // users' profiles.
        if (personalInfo == null || !isSelfUser(userId)) {
            dayText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string for null or empty text and the first 100 characters for longer text;
     * a 150-character description becomes its first 100 characters.
     */
    private String truncateDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        if (desc.length() > 100) {
            return desc.substring(0, 100);
        }
        return desc;
    }

    /**
     * Opens the route with request code 0 and passes the page's type as "indexType" and the
     * argument as "clickType". The follow count passes 1, and the fans count passes 2 through
     * onSettingsClick.
     */
    private void startResetPassword(int indexType) {
        ARouter.getInstance()
                .build("/USER/AccResetPwActivity")
                .withString("userId", userId)
                .withInt("indexType", type)
                .withInt("clickType", indexType)
                .navigation(this, 0);
    }

    /**
     * Clears and rebuilds both lists in a fixed order: info, community, micro video, material,
     * then anchor, each only when ZoneConfig enables it. The anchor tab also requires
     * isAnchorUser. Each fragment gets the personalInfo field, which showPersonalInfo sets before
     * setupPager runs.
     */
    private void buildTabs(PersonalInfo personalInfo) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        tabTitles.clear();
        fragments.clear();

        if (ZoneConfig.isInfoZoneEnabled()) {
            tabTitles.add(AppUtils.getString(R.string.at));
            fragments.add(InfoZoneFragment.newInstance(this.personalInfo));
        }

        if (ZoneConfig.isCommunityZoneEnabled()) {
            tabTitles.add(AppUtils.getString(R.string.tn));
            fragments.add(CommunityZoneFragment.newInstance(this.personalInfo));
        }

        if (ZoneConfig.isMicroVideoZoneEnabled()) {
            tabTitles.add(AppUtils.getString(R.string.tz));
            fragments.add(MicroVideoZoneFragment.newInstance(
                    this.personalInfo));
        }

        if (ZoneConfig.isMaterialZoneEnabled()) {
            tabTitles.add(AppUtils.getString(R.string.ts));
            fragments.add(MaterialZoneFragment.newInstance(
                    this.personalInfo));
        }

        if (personalInfo != null && isAnchorUser(personalInfo)) {
            if (ZoneConfig.isAnchorZoneEnabled()) {
                tabTitles.add(AppUtils.getString(R.string.t7));
                fragments.add(AnchorZoneFragment.newInstance(
                        this.personalInfo, getAnchorIdIfAnchor(personalInfo)));
            }
        }
    }

    /**
     * Rebuilds the tabs and sets an adapter on each load. The off-screen limit of size minus one
     * keeps every tab's fragment alive while the user switches tabs. The initial tab is chosen
     * from type only after the titles exist, because indexOfTab looks them up.
     */
    private void setupPager(PersonalInfo personalInfo) {
        buildTabs(personalInfo);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        viewPager.setCurrentItem(indexOfTab(type));
        bindPageListener();
    }

    /**
     * An anchor needs the anchor flag and an anchor id that is neither empty nor "0".
     */
    private boolean isAnchorUser(PersonalInfo personalInfo) {
        return personalInfo != null &&
                personalInfo.isAnchor() &&
                !TextUtils.isEmpty(personalInfo.getAnchorId()) &&
                !"0".equals(personalInfo.getAnchorId());
    }

    /**
     * Compares the logged-in uid as text with the page's userId. For example, uid 123 and userId
     * "123" give true, while an empty userId or a uid of 0 gives false.
     */
    private boolean isSelfUser(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        long uid = LoginManager.getUid();
        if (uid == 0) return false;
        return String.valueOf(uid).equals(userId);
    }

    /**
     * Tapping the title bar's right view toggles the popup, which opens 60dp to the left of and
     * 16dp above the anchor view's lower-left corner.
     */
    private void showReportMenu(View v) {
        if (reportWindow.isShowing()) {
            reportWindow.dismiss();
        } else {
            reportWindow.showAsDropDown(v, -ViewUtils.dp2px(60), -ViewUtils.dp2px(16));
        }
    }

    /**
     * Checks the camera permission first and then the storage permission; when either is missing,
     * the request is made and the method ends without opening the camera. Request code 1000 is
     * used for the camera and 1002 for storage, the same code the album path uses.
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 1000);
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 1002);
        } else {
            PhotoUtils photoUtils = PhotoUtils.INSTANCE;
            if (photoUtils.hasSdcard()) {
                // mkdir creates only the last directory level, and nothing happens when hasSdcard
                // is false.
                File fileDir = new File(photoUtils.getPhotoDir());
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                // The file is named after the current time in milliseconds and kept in the field,
                // because the camera result (2000) reads it back from there.
                photoFile = new File(fileDir, System.currentTimeMillis() + ".png");
                Uri imageUri = FileProvider7.INSTANCE.getUriForFile(this, photoFile);
                photoUtils.openCamera(
                        this, imageUri, 2000);
            }
        }
    }

    /**
     * Opens the same route as the follow count, with clickType 2.
     */
    private void onSettingsClick(View v) {
        startResetPassword(2);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(getStatusBarColor())
                .navigationBarColor(getNavigationBarColor()).init();
    }

    /**
     * Unfollowing asks for confirmation with a tip that includes the nickname, while following
     * runs at once; the selected state of v decides which case applies.
     */
    private void confirmAttention(final String nickname,
                                  final int id, final View v) {
        if (v.isSelected()) {
            new ConfirmCancleDialog(this, ShareTextUitl.getUnfollowTip(nickname),
                    AppUtils.getString(R.string.bt),
                    new ConfirmCancleDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                toggleAttention(v, id);
                            }
                        }
                    }).show();
        } else {
            toggleAttention(v, id);
        }
    }

    /**
     * Maps pager positions 0 to 4 to an event label and an event id. Any other position leaves
     * event empty, so nothing is sent.
     */
    private void trackExpertTab(int position) {
        String event = "";
        String title = "";
        switch (position) {
            case 0: {
                // 资讯
                event = AppUtils.getString(R.string.t1);
                title = "AJ_experts_infomation";
                break;
            }
            case 1: {
                // 社区
                event = AppUtils.getString(R.string.tj);
                title = "AJ_experts_community";
                break;
            }
            case 2: {
                // 视频
                event = AppUtils.getString(R.string.tv);
                title = "AJ_experts_video";
                break;
            }
            case 3: {
                // 素材
                event = AppUtils.getString(R.string.tg);
                title = "AJ_experts_material";
                break;
            }
            case 4: {
                event = AppUtils.getString(R.string.tb);
                title = "AJ_experts_influencer";
                break;
            }
            default: {
                break;
            }
        }
        if (!TextUtils.isEmpty(event)) {
            UmengUtil.onEvent(mContext,
                    "专家id: " + userId, "",
                    -1, title, event);
        }
    }

    /**
     * Stores the uploaded URL as the profile background. A null reply counts as failure
     * (R.string.pa); any other reply hides the set-background entry and shows the new image. The
     * loading dialog from uploadAvatar is hidden on every path.
     */
    private void updateBackgroundImage(FileDataBean fileDataBean) {
        httpApi.updateBackground(fileDataBean.getImgUrl(), new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String message) {
                showToastMsgShort(AppUtils.getString(R.string.th));
                hideDialogLoading();
            }

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    backgroundLayout.setVisibility(View.GONE);
                    loadBackground(fileDataBean.getImgUrl());
                    showToastMsgShort(AppUtils.getString(R.string.tk));
                    hideDialogLoading();
                } else {
                    showToastMsgShort(AppUtils.getString(R.string.pa));
                    hideDialogLoading();
                }
            }
        });
    }

    @Override
    protected void initView() {
        try {
            // Only a NumberFormatException is caught; userId may still be null here, and
            // isSelfUser treats that as not your own profile.
            userId = this.getIntent().getStringExtra("userId");
            type = this.getIntent().getIntExtra("type", 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        backgroundImage = (ImageView) bindView(R.id.iv_background);
        halfBackgroundImage = (ImageView) bindView(R.id.ivBackHalfGround);
        tabLayout = (SlidingTabLayout) bindView(R.id.xTab);
        placeholderView = (HomePlaceholderView) bindView(R.id.placeholderView);
        userHeaderImage = (ImageView) bindView(R.id.ivUserHeader);
        userNameText = (TextView) bindView(R.id.tvUserName);
        descText = (TextView) bindView(R.id.tvDesc);
        dayText = (TextView) bindView(R.id.tv_day);
        viewPager = (ViewPager) bindView(R.id.viewPager);
        anchorIcon = (ImageView) bindView(R.id.iv_anchor);
        writerIcon = (ImageView) bindView(R.id.iv_writer);
        appBarLayout = (AppBarLayout) findView(R.id.app_bar_layout);
        followLayout = (FollowLayout1) bindView(R.id.follow_attention);
        followLayout.setTextTheme(3);
        backgroundLayout = (RelativeLayout) findViewById(R.id.llSetBackgroud);
        fansNumberText = (TextView) findViewById(R.id.tv_fans_number);
        followNumberText = (TextView) findViewById(R.id.tv_follow_number);
        tipOffDialog = new TipOffDialog(this);
        // The date stays hidden until showPersonalInfo finds this is your own profile.
        dayText.setVisibility(View.GONE);
        // The order of these entries fixes the positions used in onItemClick: 0 opens the camera
        // and 1 opens the album.
        List<String> dialogList = new ArrayList<>();
        dialogList.add(AppUtils.getString(R.string.tx));
        dialogList.add(AppUtils.getString(R.string.t6));
        recyclerViewDialog = new RecyclerViewDialog(mContext,
                dialogList);
        blockProvider = new CommunityBlockProvider(this, this);
    }

    @Override
    protected void initData() {
        // Shows the loading placeholder before the profile request, so showPersonalInfo can swap
        // it for content or the error page. The follow-change observer registered here asks for a
        // fresh profile, and bindEvent registers a second observer that updates only the follow
        // button.
        placeholderView.showLoading();
        viewModel.getPersonalInfo(userId);
        viewModel.loadReportReasons();
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // 获取更新后的信息
                viewModel.refreshPersonalInfo(userId);
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void bindEvent() {
        ((CommonTitleBar) findViewById(R.id.commonTitleBar))
                .setListener(new CommonTitleBar.OnTitleBarListener() {
                    @Override
                    public void onClicked(View v, int action, String extra) {
                        // 左侧返回按钮
                        if (action == 2) {
                            finish();
                        }
                    }
                });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the first profile request, and the loading state it shows is
                // cleared by showPersonalInfo.
                showPageLoading();
                viewModel.getPersonalInfo(userId);
            }
        });
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set-background entry opens the chooser and sets its color; the background
                // image opens the same chooser only on your own profile.
                if (!recyclerViewDialog.isShowing()) {
                    recyclerViewDialog.show();
                    recyclerViewDialog.setColorRes(R.color.black);
                }
            }

        });
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelfUser(userId)){
                    if (!recyclerViewDialog.isShowing()) {
                        recyclerViewDialog.show();
                    }
                }
            }
        });
        recyclerViewDialog.setOnItemClickListener(new DialogInterface<String>() {
            @Override
            public void onItemClick(String item, int pos) {
                recyclerViewDialog.dismiss();
                switch (pos) {
                    case 0:
                        takePhoto();
                        break;
                    // Choosing the album needs storage permission. Without it, the request is made
                    // with code 1002 and the album does not open on this tap.
                    case 1:
                        if (ContextCompat.checkSelfPermission(AdvancedSearchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AdvancedSearchActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                        } else {
                            PhotoUtils.INSTANCE.openAlbum(AdvancedSearchActivity.this, 2001);
                        }
                        break;
                }
            }
        });
        reportWindow = new PersonalReportWindow(mContext);
        reportWindow.setClickListener(new PersonalReportWindow.ClickListener() {
            @Override
            public void onReportClick() {
                reportWindow.dismiss();
                if (LoginManager.isLogin()) {
                    if (!tipOffDialog.isShowing()) {
                        List<ReportAuthorReason> reasons = tipOffDialog.getReasonList();
                        if (reasons != null && !reasons.isEmpty()) {
                            tipOffDialog.show();
                        } else {
                            showToastMsgShort(
                                    AppUtils.getString(R.string.d0));
                            // 重新拉取
                            viewModel.loadReportReasons();
                        }
                    }
                } else {
                    NavigateToDetailUtil.toLogin(AdvancedSearchActivity.this);
                }
            }

            @Override
            public void onBlockClick() {
                reportWindow.dismiss();
                // The block dialog is given the page's userId and whatever nickname has loaded,
                // which is empty before the first load.
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(userId);
                blockBean.setNickName(nickname);
                blockProvider.setBlockBean(blockBean);
                blockProvider.showBlockDialog(AdvancedSearchActivity.this);
            }
        });

        ((CommonTitleBar) findViewById(R.id.commonTitleBar))
                .getRightCustomView().setOnClickListener(this::showReportMenu);
        userHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headImgUrl)) {
                    openDetailImages(headImgUrl);
                }
            }
        });
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent on every logged-in tap, even when the profile has not
                // loaded. A parse failure of userId is caught, and then no follow request is made.
                if (LoginManager.isLogin()) {
                    if (personalInfo != null) {
                        try {
                            confirmAttention(personalInfo.getNickname(),
                                    Integer.valueOf(userId), v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    UmengUtil.onEvent(mContext,
                            "专家id: " + userId, "",
                            -1, "AJ_experts_fo", "专家-关注");
                } else {
                    // 未登录 跳到登录
                    NavigateToDetailUtil.toLogin(AdvancedSearchActivity.this);
                }
            }
        });
        // 关注结果返回
        viewModel.attentionLiveData.observe(this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(LiveDataResult liveDataResult) {
                // Holds the current selection; a success flips it, and a failure shows the server
                // message and leaves the button as it was.
                boolean hasChanged = followLayout.isSelected();
                if (liveDataResult.isSuccess()) {
                    followLayout.setSelected(!hasChanged);
                } else {
                    showToastMsgShort(liveDataResult.getMessage());
                }
            }
        });
        tipOffDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason item, int pos) {
                // 关闭弹框
                tipOffDialog.dismiss();
                // 提交举报事件
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.toLogin(AdvancedSearchActivity.this);
                    return;
                }
                viewModel.reportAuthor(item, Integer.valueOf(userId));
            }
        });
        userHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The later avatar listener builds its own one-item list and opens the preview at
                // index 0.
                if (!TextUtils.isEmpty(headImgUrl)) {
                    List<String> images = new ArrayList<>();
                    images.add(headImgUrl);
                    NavigateToDetailUtil.toImagePreview(
                            AdvancedSearchActivity.this, images, 0);
                }
            }
        });
        // The follow count opens the route with clickType 1, and the fans count goes through
        // onSettingsClick with clickType 2.
        followNumberText.setOnClickListener(view -> {
            startResetPassword(1);
        });
        fansNumberText.setOnClickListener(view -> {
            onSettingsClick(view);
        });
        //点亮的事件
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // 更新和当前用户id相等的参数
                if (followState != null &&
                        userId.equals(followState.getUserId()) &&
                        personalInfo != null) {
                    personalInfo.setAttention(followState.isFollow());
                    followLayout.setSelected(personalInfo
                            .isAttention());
                }
            }
        });
        // Updates the header only, without rebuilding the tabs.
        viewModel.personalInfoLiveData.observe(this, new LiveDataObserver<PersonalInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        showPersonalInfo(null, message);
                    }

                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        showPersonalInfo(personalInfo, "");
                    }
                }
        );
        // Updates the header and then rebuilds the tab pager through onPersonalInfoLoaded.
        viewModel.personalPageLiveData.observe(this, new LiveDataObserver<PersonalInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        onPersonalInfoLoaded(null, message);
                    }

                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        onPersonalInfoLoaded(personalInfo, "");
                    }
                }
        );
        viewModel.reportReasonsLiveData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(final List<ReportAuthorReason> results) {
                showReportReasons(results);
            }
        });
    }

    /**
     * Null or empty lists are ignored, so a list that loaded earlier stays in the report dialog.
     */
    public void showReportReasons(List<ReportAuthorReason> reasons) {
        if (reasons == null) return;
        if (reasons.size() == 0) return;
        tipOffDialog.setReasonList(reasons);
    }

    /**
     * Request codes: 2001 is an album pick, 2000 is a camera shot and 2002 is a finished crop.
     * They become bean kinds 1, 2 and 3 for handlePhotoResult. Any exception hides the loading
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 2001) {
                // A cancelled album pick returns no data, so there is nothing to crop.
                if (data == null) {
                    return;
                }
                Uri bitmapUri = data.getData();
                String bitmapPath = PhotoUtils.INSTANCE.getPathFromUri(this, bitmapUri);
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(1, bitmapUri, bitmapPath);
                handlePhotoResult(bean);
            } else if (requestCode == 2000) {
                // The camera writes to the URI handed over in takePhoto, so data is not read here.
                // The file is taken from photoFile. A cancelled shot leaves nothing to crop.
                if (resultCode != RESULT_OK) {
                    return;
                }
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(2, null, "");
                handlePhotoResult(bean);
            } else if (requestCode == 2002) {
                // resultCode is not checked here; handlePhotoResult uploads only when the file at
                // photoPath exists.
                PhotoCameraUserIconBean bean = new PhotoCameraUserIconBean(3, null, "");
                handlePhotoResult(bean);
            }
        } catch (Exception e) {
            hideDialogLoading();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A visit is recorded when the page closes, only for a loaded profile whose
        // IsProphecyAuthor value is 1.
        if (personalInfo != null && personalInfo.getIsProphecyAuthor() == 1) {
            UmengUtil.trackVisit(mContext, userId, -1, "experts");
        }
    }

    @Override
    protected void processClick(View v) {
        int vid = v.getId();
        // ivBack closes the page, in the same way as the title bar's back action.
        if (vid == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Always updates the header first; a null profile stops after the error page, so the tabs are
     * built only for a loaded profile.
     */
    public void onPersonalInfoLoaded(PersonalInfo personalInfo, String errMsg) {
        showPersonalInfo(personalInfo, errMsg);
        if (personalInfo == null) {
            return; // 加载失败
        }
        // 设置数据
        setupPager(personalInfo);
    }

    /**
     * Runs the background-change chain. Album and camera results are sent to cropImage with code
     * 2002, and the crop output path it returns is stored in photoPath. When that crop returns,
     * the file at photoPath is uploaded if it exists. For example, a shot saved to <millis>.png is
     * cropped, and the cropped file then replaces photoFile and goes to uploadAvatar.
     */
    void handlePhotoResult(PhotoCameraUserIconBean data) {
        switch (data.photo_or_camera) {
            case 1://图库
                //1.先裁剪
                photoPath = PhotoUtils.INSTANCE.cropImage(this, data.pathStr, 2002);
                break;
            case 2://拍照图片
                //1.先裁剪
                if (photoFile != null) {
                    String path = photoFile.getAbsolutePath();
                    photoPath = PhotoUtils.INSTANCE.cropImage(this, path, 2002);
                }
                break;
            case 3://裁剪完后的图片
                String path = photoPath;
                // photoFile now points to the cropped output rather than the camera shot.
                photoFile = new File(path);
                if (photoFile.exists()) {
                    uploadAvatar(photoFile);
                }
                break;
        }
    }
}
