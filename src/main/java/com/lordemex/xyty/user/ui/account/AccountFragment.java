/*
 * Renders the account page: avatar, nickname, balance and ticket counts, wealth and member level,
 * and follow and unread counts. It also routes each menu row to its screen, sending logged-out
 * users to login instead. initView binds views and shows or hides rows by BaseConfig switches,
 * bindEvent wires clicks and subscribes to LiveEventBus keys and LiveData, and initData,
 * loadOnResume and onResume start the network loads. Those loads write LoginManager's shared user,
 * wealth and anchor state, and updateUserView reads it back to redraw. Changing the avatar chains
 * picker or camera, crop, upload and a settings call through activity request codes.
 */
package com.lordemex.xyty.user.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.data.UserAnchor;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.UserWealth;
import com.lordemex.xyty.baselib.data.event.PhotoCameraUserIconBean;
import com.lordemex.xyty.baselib.data.live.CommonBannerInfo;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.FileProvider7;
import com.lordemex.xyty.baselib.utils.PhotoUtils;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.baselib.web.WebActivity;
import com.lordemex.xyty.baselib.widget.ScrollListenerView;
import com.lordemex.xyty.common.base.BaseFragment;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.dialog.RecyclerViewDialog;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.common.utils.OnSingleClickListener;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.utils.StringUtils;
import com.lordemex.xyty.common.widget.DialogInterface;
import com.lordemex.xyty.config.BaseConfig;
import com.lordemex.xyty.config.ConfigId;
import com.lordemex.xyty.manager.CallbackWithStatus;
import com.lordemex.xyty.manager.ChannelInfoManager;
import com.lordemex.xyty.manager.RouteManager;
import com.lordemex.xyty.routerApi.IAnchorApplyProvider;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.Amount;
import com.lordemex.xyty.user.data.FileDataBean;
import com.lordemex.xyty.user.data.UpdateUserInfo;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.user.ui.account.activity.AccResetPwActivity;
import com.lordemex.xyty.user.ui.account.activity.ExploreActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveRecordActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveReportActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveSeActivity;
import com.lordemex.xyty.user.ui.account.activity.LolDetailESActivity;
import com.lordemex.xyty.user.ui.account.activity.PasswordResetActivity;
import com.lordemex.xyty.user.ui.account.activity.PostDetailActivity;
import com.lordemex.xyty.user.ui.account.activity.ProfileActivity;
import com.lordemex.xyty.user.ui.account.activity.RConActivity;
import com.lordemex.xyty.user.ui.account.activity.ReactionPanelActivity;
import com.lordemex.xyty.user.ui.account.activity.RigActivity;
import com.lordemex.xyty.user.ui.account.activity.StreamSetupActivity;
import com.lordemex.xyty.user.ui.account.dialog.ChangeSkinDialog;
import com.lordemex.xyty.user.ui.login.TrendingActivity;
import com.lordemex.xyty.user.ui.member.bean.MemberLevelBean;
import com.lordemex.xyty.user.ui.member.vm.MemberVM;
import com.lordemex.xyty.xyty1.data.PersonalInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的
@Route(path = "/USER$USER/AccountFragment")
public class AccountFragment extends BaseFragment {
    /**
     * Package-private so AvatarCheckCallback can disable it while the status request runs and
     * re-enable it in either callback.
     */
    ImageView avatarView;
    private TextView usernameView;
    private TextView descView;
    private ImageView arrowIcon;

    /**
     * Uid of the shown user, set by updateUserView and reset to -1 when no user info is cached.
     * loadMessageCount treats 0 or below as logged out, and the profile, explore and recharge
     * navigation pass this value on.
     */
    private long userId;
    /**
     * Unread-message dot, shown only while the fetched count is above zero.
     */
    private View messageDotView;
    /**
     * Resolved through ARouter in initView and may be null, so each use checks for null first.
     */
    private IAnchorApplyProvider anchorApplyProvider;
    private ImageView wealthLevelIcon;

    private UserHttpApi userHttpApi = new UserHttpApi();
    private TextView balanceView;
    private TextView ticketView;

    private FrameLayout titleLayout;
    private ScrollListenerView scrollView;
    private TextView levelNumView;
    private ImageView settingIcon;
    private ImageView changeSkinIcon;
    private TextView followNumView;
    private TextView messageNumView;
    private RelativeLayout memberLayout;
    private ConstraintLayout focusLayout;
    private LinearLayout myAnchorLayout;


    /**
     * Created on the first skin-icon tap and reused for later taps.
     */
    private ChangeSkinDialog changeSkinDialog;
    private MemberVM memberViewModel;
    private TextView levelTitleView;
    private TextView exchangeView;
    private TextView rechargeView;
    private TextView balanceUnitView;
    private TextView ticketUnitView;
    private ImageView balanceEyeIcon;
    private ImageView ticketEyeIcon;

    private void hideAnchorFansCount() {
        SpUtil.getBoolean("anchor_fans_count_show", false);
    }

    /**
     * Requests banners for the client and position parameters and uses the result to fill the
     * tv_adviser image view. Failures are ignored.
     */
    private void loadBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("client", "APP/H5");
        map.put("position", "26");
        userHttpApi.getBanners(map, new ApiCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> banner) {
                // Only the first banner is used; a null or empty list leaves the view as it was.
                if (banner != null && banner.size() > 0) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
                    ImgLoadUtil.loadImageWithOptions(getContext(), banner.get(0).getImgUrl(), (ImageView) findViewById(R.id.tv_adviser), 0, options, true);
                    findViewById(R.id.tv_adviser).setOnClickListener(view -> onAdClick(view));
                    findViewById(R.id.tv_adviser).setVisibility(View.GONE);
                }
            }

            private void onAdClick(View view) {
                // Banner clicks are not handled
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }

        });
    }

    /**
     * Asks ChannelInfoManager for a customer-service URL and status, then opens the URL in
     * WebActivity or falls back to RigActivity.
     */
    private void openOnlineService() {
        ChannelInfoManager.INSTANCE.getCustomerService(new CallbackWithStatus() {
            @Override
            public void onFailed(@Nullable Integer integer, @Nullable String s) {
                RigActivity.Companion.start(getActivity());
            }

            @Override
            public void onSuccess(@Nullable String s, @Nullable Integer integer) {
                // Example: a non-empty URL with status 1 opens in WebActivity; the same URL with
                // status 0 or null, or an empty URL, falls back to RigActivity, as does a failed
                // request.
                if (!StringUtils.isEmpty(s) && integer != null && integer==1) {
                    WebActivity.start(getContext(),s, AppUtils.getString(R.string.nv),true,false,1,"");
                } else {
                    RigActivity.Companion.start(getActivity());
                }
            }
        });
    }

    /**
     * Fetches the personal info for the current uid and shows its focus count in followNumView; a
     * failed request shows 0.
     */
    private void loadFocusCount() {
        userHttpApi.getPersonalInfoByName(String.valueOf(LoginManager.getUserId()), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                UserInfo info = LoginManager.getUserInfo();
                // The count is shown only while cached user info exists, so a reply that arrives
                // after logout renders 0.
                if (info != null) {
                    followNumView.setText(data.getFocusCount() + "");
                } else {
                    followNumView.setText(0 + "");
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                followNumView.setText(0 + "");
            }
        });
    }

    /**
     * Shows the anchor-apply row only when menu item 372 is enabled, a provider exists and the
     * provider reports that it should show. It then fetches the user's anchor record.
     */
    private void loadAnchorInfo() {
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId372()) || anchorApplyProvider == null) {
            findView(R.id.tv_apply).setVisibility(View.GONE);
        } else {
            anchorApplyProvider.checkApplyState(new IAnchorApplyProvider.OnCallback() {
                @Override
                public void onResult(boolean show) {
                    findView(R.id.tv_apply).setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
        // Runs whichever branch was taken above; the result is only stored in LoginManager and is
        // not drawn here.
        userHttpApi.getUserAnchor(new LifecycleCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor result) {
                LoginManager.setUserAnchor(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });
    }

    /**
     * Does nothing when logged out; otherwise fetches wealth, stores a non-null result in
     * LoginManager and redraws the wealth icon.
     */
    private void loadWealth() {
        if (!LoginManager.isLogin()) {
            return;
        }
        userHttpApi.getWealth(new LifecycleCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth result) {
                if (result != null) {
                    LoginManager.setUserWealth(result);
                }
                // Called on both success and failure, so the icon reflects whatever LoginManager
                // holds afterwards, including an older value when the request failed.
                loadWealthLevel();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                loadWealthLevel();
            }
        });
    }

    /**
     * Any skin change triggers a full redraw with the avatar reloaded; the skin string itself is
     * not read.
     */
    private void onSkinChanged(String s) {
        updateUserView(true);
    }

    /**
     * Logged-out users go to the login route with request code 3000. Otherwise it opens the
     * collection list with type 1 and the current uid; onBrowseHistoryClick differs only in
     * passing type 2.
     */
    private void onCollectClick(View v) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }
        ARouter.getInstance().build("/USER/UserCollectionList")
                .withInt("type", 1)
                .withLong("userId",LoginManager.getUserId())
                .navigation(getActivity());
    }

    private void onBrowseHistoryClick(View v) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }
        ARouter.getInstance().build("/USER/UserCollectionList")
                .withInt("type", 2)
                .withLong("userId",LoginManager.getUserId())
                .navigation(getActivity());
    }

    /**
     * Reached through KEY_UserLoginSuccess. The event's UserInfo is not read; updateUserView takes
     * the user from LoginManager.
     */
    private void onUserLoginSuccess(UserInfo userInfo) {
        //登录成功之后获取一下财富和主播
        loadWealth();
        loadAnchorInfo();
        memberViewModel.loadMemberLevel();
        updateUserView(true);
    }

    private void onUserInfoUpdated(UpdateUserInfo updateUserInfo) {
        updateUserView(true);
    }

    /**
     * Wealth and anchor are cleared before updateUserView, so its loadWealthLevel call finds no
     * wealth and hides the icon. The level label is hidden here as well, in the same way as
     * updateUserView's logged-out branch.
     */
    private void onUserLogout(LogoutEvent event) {
        LoginManager.setUserWealth(null);
        LoginManager.setUserAnchor(null);
        updateUserView(true);
        levelNumView.setVisibility(View.INVISIBLE);
    }


    /**
     * Checks camera permission first and storage second. When one is missing it only requests it,
     * with code 1000 or 1002, and does not start the camera in that call. With both granted, it
     * creates a PNG named by the current millisecond in the image directory and starts capture
     * with request code 2000.
     */
    private void openPhotoPicker() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                    1000);
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1002);
        } else {
            PhotoUtils photoUtils = PhotoUtils.INSTANCE;
            // Without an sdcard nothing happens and no message is shown.
            if (photoUtils.hasSdcard()) {
                File file = new File(photoUtils.getImageDir());
                if (!file.exists()) {
                    file.mkdir();
                }
                // photoFile keeps this file so the camera result (type 2 in the onActivityResult
                // overload) can pass its path to the crop step.
                photoFile = new File(file, System.currentTimeMillis() + ".png");
                Uri uriForFile = FileProvider7.INSTANCE.getUriForFile(getActivity(), photoFile);
                //跳转相机在返回的结果中进行处理
                photoUtils.takePictureFromFragment(this, getActivity(), uriForFile, 2000);
            }
        }
    }

    /**
     * With no login or no cached user, it redraws the cached or logged-out view and makes no
     * requests. Otherwise it refetches the user by uid and starts the wealth, anchor, focus,
     * member-level and message loads.
     */
    private void refreshUserInfo() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (!LoginManager.isLogin() || userInfo == null) {
            updateUserView(false);
            return;
        }

        userHttpApi.getUserInfoById(userInfo.getUid(), new LifecycleCallback<UserInfo>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserInfo result) {
                try {
                    LoginManager.saveUserInfo(result);
                    // The user info is saved either way, but the redraw only happens while the
                    // fragment is active. It passes false, so the avatar image is not reloaded.
                    if (isActive()) {
                        updateUserView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });
        // These loads start at once and do not wait for the user-info reply. loadMessageCount
        // therefore uses the userId left by the last updateUserView call.
        loadWealth();
        loadAnchorInfo();
        loadFocusCount();
        memberViewModel.loadMemberLevel();
        loadMessageCount();
    }

    /**
     * Skips everything when the dot view is absent. It resets the counters without a request when
     * userId marks logged out, and otherwise fetches the unread count.
     */
    private void loadMessageCount() {
        if (messageDotView == null) {
            return;
        }
        // updateUserView sets userId to -1 when logged out, so no request is made and the counter
        // and dot are cleared.
        if (userId <= 0) {

            messageNumView.setText("0");
            ViewUtils.setVisibility(messageDotView, View.GONE);
            return;
        }
        userHttpApi.getCount(new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                messageNumView.setText(data + "");
                // Example: 3 shows "3" with the dot, while 0 shows "0" and hides the dot.
                messageDotView.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                messageNumView.setText("0");
                messageDotView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Moves a trailing 万 from the formatted count into the unit label. Example: "1.5万" shows "1.5"
     * with unit "万张", and "230" shows "230" with unit "张". Only the last character is dropped, so
     * the 万 must be at the end.
     */
    private void setTicketCountText(String ticketCount) {
        String unit = "张";
        if (ticketCount.contains("万")) {
            ticketCount = ticketCount.substring(0, ticketCount.length() - 1);
            unit = "万张";
        }
        ticketView.setText(ticketCount);
        ticketUnitView.setText(unit);
    }

    /**
     * Reuses password masking to hide an amount: PasswordTransformationMethod draws dots, and
     * HideReturnsTransformationMethod shows the plain text.
     */
    private void setPasswordVisible(TextView textView, boolean isVisible) {
        if (isVisible) {
            textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Cached copy of the channel's recharge switch, refreshed in initView and on each onResume;
     * the recharge click also checks it.
     */
    private boolean rechargeEnabled = true;

    /**
     * rechargeView is null until initView assigns it, hence the check before changing visibility.
     */
    private void refreshRechargeVisibility() {
        rechargeEnabled = ChannelInfoManager.INSTANCE.isRechargeEnabled();
        if (rechargeView != null) {
            if (rechargeEnabled) {
                rechargeView.setVisibility(View.VISIBLE);
            } else {
                rechargeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the header from LoginManager's cached UserInfo, or from logged-out placeholders when
     * none is cached, and sets userId to match. Passing false skips reloading the avatar image;
     * refreshUserInfo uses this after its background fetch. Both branches end by redrawing the
     * wealth icon.
     */
    private void updateUserView(boolean updateAvatar) {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            focusLayout.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.GONE);
            userId = userInfo.getUid();
            // Nicknames longer than 6 characters are cut to 6 plus "...", so "abcdefgh" becomes
            // "abcdef...".
            if (!TextUtils.isEmpty(userInfo.getNickName()) && userInfo.getNickName().length() > 6) {
                usernameView.setText(userInfo.getNickName().substring(0, 6) + "...");
            } else {
                usernameView.setText(userInfo.getNickName());
            }
            descView.setVisibility(View.GONE);
            descView.setText("个人主页");

            if (updateAvatar) {
                ImgLoadUtil.loadAvatar(getContext(), userInfo.getImg(), avatarView, R.drawable.wdu);
            }
            setTicketCountText(StringUtils.formatNumber(String.valueOf(userInfo.getIntegralAmount())));
            //余额
            setBalanceText(StringUtils.formatNumber(String.valueOf(userInfo.getBalance())));
            // amount keeps the balance times 100, so "12.34" becomes 1234.0, and the recharge
            // click passes it on. An empty balance gives 0, while a non-numeric string makes
            // parseDouble throw NumberFormatException.
            amount.setBalance(!TextUtils.isEmpty(userInfo.getBalance()) ? Double.parseDouble(userInfo.getBalance()) * 100 : 0);
        } else {
            focusLayout.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
            // -1 marks logged out for loadMessageCount's early return.
            userId = -1L;
            setTicketCountText("0.00");
            setBalanceText("0.00");
            amount.setBalance(0);
            levelNumView.setVisibility(View.INVISIBLE);
            usernameView.setText(AppUtils.getString(R.string.l3));
            descView.setVisibility(View.VISIBLE);
            descView.setText(AppUtils.getString(R.string.ly));
            descView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            avatarView.setImageResource(R.drawable.wdu);
            followNumView.setText("0");
            messageNumView.setText("0");
            messageDotView.setVisibility(View.GONE);
        }

        loadWealthLevel();
    }

    /**
     * Shows the wealth icon only when wealth is stored, its level is non-zero and it has an image
     * URL; if any of these is missing the icon is hidden.
     */
    private void loadWealthLevel() {
        UserWealth wealth = LoginManager.getUserWealth();
        if (wealth == null || wealth.getWealthLevel() == 0 || TextUtils.isEmpty(wealth.getWealthLevelImg())) {
            wealthLevelIcon.setVisibility(View.GONE);
        } else {
            ImgLoadUtil.loadImage(getContext(), wealth.getWealthLevelImg(), wealthLevelIcon);
            wealthLevelIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same suffix split as setTicketCountText, with units 个 and 万个; for example "3.2万" shows "3.2"
     * with unit "万个".
     */
    private void setBalanceText(String balance) {
        String unit = "个";
        if (balance.contains("万")) {
            balance = balance.substring(0, balance.length() - 1);
            unit = "万个";
        }
        balanceView.setText(balance);
        balanceUnitView.setText(unit);
    }

    /**
     * Replaced by the amountLiveData observer and partly set by updateUserView; the recharge click
     * reads its balance.
     */
    private Amount amount = new Amount();
    /**
     * Created in initView, fed by loadAmount and observed in bindEvent, so bindEvent must run
     * after initView or its observe call meets null.
     */
    public MutableLiveData<LiveDataResult<Amount>> amountLiveData = null;

    private void applyWindowFlags(int alpha) {
        ((Activity) mContext).getWindow();
    }

    /**
     * Package-private so AvatarCheckCallback can open it. The dialog is dismissed before the
     * choice is handled. Item 0 takes the camera path through openPhotoPicker. Item 1 opens the
     * gallery with request code 2001 once storage permission is granted, and otherwise only
     * requests the permission with code 1002.
     */
    final void showAvatarPicker() {
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.cu));
        list.add(getString(R.string.cm));
        // A new dialog is built on each call and replaces the previous listDialog.
        listDialog = new RecyclerViewDialog(mContext, list);
        listDialog.setOnItemClickListener(new DialogInterface<String>() {
            @Override
            public void onItemClick(String item, int position) {
                listDialog.dismiss();
                switch (position) {
                    case 1://相册
                        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                                    1002);
                        } else {
                            PhotoUtils.INSTANCE.openGallery(AccountFragment.this, 2001);
                        }
                        break;
                    case 0://相机
                        openPhotoPicker();
                        break;
                }
            }

        });
        listDialog.show();
    }

    /**
     * Most logged-out click branches end here; collect and browse history use the ARouter login
     * route with a result code instead.
     */
    private void gotoLogin() {
        startActivity(new Intent(getContext(), TrendingActivity.class));
    }

    /**
     * When offline it only shows a toast. Otherwise it shows the loading dialog, which must be
     * hidden on every exit: directly when not logged in, or in the upload callbacks.
     */
    private void uploadAvatar(File file) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.showShort(R.string.r8);
        } else {
            showDialogLoading("上传中…");
            if (!LoginManager.isLogin()) {
                hideDialogLoading();
                return;
            }
            // On success the returned image URL goes to updateAvatar, which writes it to the
            // profile; a failure shows the server message.
            userHttpApi.uploadFile(file, "1", new LifecycleCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean result) {
                    // Both callbacks do nothing when the activity is gone or finishing, so no
                    // dialog or toast is touched on a dead window.
                    if ((getActivity() == null || getActivity().isFinishing())) {

                    } else {
                        hideDialogLoading();
                        updateAvatar(result.getImgUrl());
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if ((getActivity() == null || getActivity().isFinishing())) {

                    } else {
                        hideDialogLoading();
                        showToastMsgShort(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Sends the new headImg through getSettings. Only after the server accepts it does the code
     * show the image, patch and save the cached UserInfo, toast and post two events.
     */
    void updateAvatar(final String avatarUrl) {
        HashMap<String, String> request = new HashMap<>();
        request.put("headImg", avatarUrl);
        userHttpApi.getSettings(request, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if ((getActivity() == null || getActivity().isFinishing())) {

                } else {
                    hideDialogLoading();
                    ImgLoadUtil.loadImageWithPlaceholder(mContext, avatarUrl, avatarView, R.drawable.wdu);
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(avatarUrl);
                        LoginManager.saveUserInfo(userInfo);
                    }
                    showToastMsgShort(getString(R.string.y3));
                    // This fragment also observes KEY_UpdateUserInfo, so this post reaches
                    // onUserInfoUpdated and redraws everything from the saved info.
                    // KEY_UserUpdateAvatar carries just the URL for other listeners.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", avatarUrl, ""));
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(avatarUrl);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if ((getActivity() == null || getActivity().isFinishing())) {

                } else {
                    hideDialogLoading();
                    showToastMsgShort(errorMsg);
                }
            }
        });
    }


    /**
     * On success only, it clears the dot and count locally. On failure the counters keep their
     * values until the next loadMessageCount.
     */
    private void clearMessageCount() {
        userHttpApi.getAppString(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                //更新成功之后 ，直接隐藏
                messageDotView.setVisibility(View.GONE);
                messageNumView.setText("0");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });

    }

    /**
     * Publishes a non-null Amount through amountLiveData; failures and null results leave the last
     * value. The bindEvent observer redraws the balance when the result reports success.
     */
    public void loadAmount() {
        userHttpApi.getAmount(new LifecycleCallback<Amount>(this) {
            @Override
            public void onSuccess(Amount result) {
                if (result != null) {
                    LiveDataResult<Amount> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setData(result);
                    amountLiveData.setValue(liveDataResult);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });
    }


    /**
     * Wires click handlers and subscriptions and reads views and amountLiveData that initView
     * assigns. Each observe call passes this fragment as owner, so the subscriptions follow its
     * lifecycle.
     */
    @Override
    protected void bindEvent() {
        balanceEyeIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Selected means hidden: the first tap selects the icon and masks the amount, and
                // the next tap unmasks it.
                v.setSelected(!v.isSelected());
                setPasswordVisible(balanceView, !v.isSelected());
            }
        });
        ticketEyeIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                v.setSelected(!v.isSelected());
                setPasswordVisible(ticketView, !v.isSelected());
            }
        });
        levelNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    RouteManager.navigate(getActivity(), "/USER/MyMemberActivity");
                }

            }
        });
        levelTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    RouteManager.navigate(getActivity(), "/USER/MyMemberActivity");
                }
            }
        });

        // Redraws the member level whenever MemberVM publishes a successful result; results that
        // are null or unsuccessful are skipped.
        memberViewModel.memberLevelData.observe(this, new Observer<LiveDataResult<MemberLevelBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberLevelBean> memberLevelBeanLiveDataResult) {
                try {
                    if (memberLevelBeanLiveDataResult == null || !memberLevelBeanLiveDataResult.isSuccess()) {
                        return;
                    }

                    // riskFlag defaults to true, which keeps both level views invisible while they
                    // keep their space; only a stored false shows them. initView runs the same
                    // check.
                    if (!SpUtil.getBoolean("riskFlag", true)) {
                        levelNumView.setVisibility(View.VISIBLE);
                        levelTitleView.setVisibility(View.VISIBLE);
                    } else {
                        levelNumView.setVisibility(View.INVISIBLE);
                        levelTitleView.setVisibility(View.INVISIBLE);
                    }

                    // Levels 0 to 8 get their own label, and any other value, such as 12 or -1,
                    // shows "9级". Null data throws here and the catch below swallows it.
                    int currentLevel = memberLevelBeanLiveDataResult.getData().getCurrentLevel();
                    switch (currentLevel) {
                        case 0:
                            levelNumView.setText("0级");
                            break;
                        case 1:
                            levelNumView.setText("1级");
                            break;
                        case 2:
                            levelNumView.setText("2级");
                            break;
                        case 3:
                            levelNumView.setText("3级");
                            break;
                        case 4:
                            levelNumView.setText("4级");
                            break;
                        case 5:
                            levelNumView.setText("5级");
                            break;
                        case 6:
                            levelNumView.setText("6级");
                            break;
                        case 7:
                            levelNumView.setText("7级");
                            break;
                        case 8:
                            levelNumView.setText("8级");
                            break;
                        default:
                            levelNumView.setText("9级");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, s -> onSkinChanged(s));
        wealthLevelIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(v.getContext(), ReactionPanelActivity.class);
                    startActivity(intent);
                }
            }
        });
        usernameView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    ProfileActivity.start(getActivity(), String.valueOf(userId));
                }
            }
        });

        // A tap opens the profile for userId; the long press below is handled separately.
        avatarView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    ProfileActivity.start(getActivity(), String.valueOf(userId));
                }
            }
        });
        // A long press changes the avatar once the server allows it (see AvatarCheckCallback).
        avatarView.setOnLongClickListener(v -> {
            if (LoginManager.isLogin()) {
                avatarView.setEnabled(false);
                AvatarCheckCallback check = new AvatarCheckCallback();
                check.fragment = this;
                userHttpApi.getUserStatus(check);
            }
            return true;
        });

        // Opens settings without a login check.
        settingIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LiveSeActivity.class);
                startActivity(intent);
            }
        });

        followNumView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    AccResetPwActivity.start(mContext, 1, 0, String.valueOf(LoginManager.getUserId()));
                }
            }
        });
        // The title label forwards to followNumView, so both share its login check and
        // single-click filter.
        findViewById(R.id.tv_follow_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followNumView.performClick();
            }
        });

        findView(R.id.tv_my_order).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    ARouter.getInstance().build("/LIVE/MomentDetailActivity")
                            .withInt("showType", 1)
                            .navigation();
                }

            }
        });

        findView(R.id.tv_apply).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (LoginManager.isLogin()) {
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.apply(getViewLifecycleOwner());
                    }
                } else {
                    gotoLogin();
                }
            }
        });
        findView(R.id.tv_my_material).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ExploreActivity.class);
                    intent.putExtra("user_id", userId);
                    startActivity(intent);
                }
            }
        });

        messageNumView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //未登陆跳转
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    // The clear request starts before the conversation screen opens and is not
                    // awaited.
                    clearMessageCount();
                    Intent intent = new Intent();
                    intent.setClass(mContext, RConActivity.class);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.tv_message_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_message_num is the view bound to messageNumView, so the title shares the
                // clear-and-open behaviour.
                findView(R.id.tv_message_num).performClick();
            }
        });
        findView(R.id.tv_wealth_level).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(v.getContext(), ReactionPanelActivity.class);
                    startActivity(intent);

                }
            }
        });
        findView(R.id.tv_my_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(v.getContext(), LiveRecordActivity.class);
                    startActivity(intent);
                }
            }
        });

        findView(R.id.rl_to_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    RouteManager.navigate(getActivity(), "/USER/MyMemberActivity");
                }
            }
        });
        findView(R.id.tv_recharge_consumption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    PasswordResetActivity.start(getActivity(), false, 0);
                }
            }
        });
        findView(R.id.tv_activity_center).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, StreamSetupActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Opens without a login check, like common problem and online service.
        findView(R.id.tv_my_private_message).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PostDetailActivity.start(mContext);
            }
        });
        findView(R.id.tv_loudspeaker_hostory).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    ARouter.getInstance().build("/LIVE/MyHistoryActivity").navigation(getActivity());
                }
            }
        });
        findView(R.id.tv_common_problem).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LiveReportActivity.start(getActivity(), 1);
            }
        });
        findView(R.id.tv_online_customer).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openOnlineService();
            }
        });
        findView(R.id.tv_my_collect).setOnClickListener(view -> onCollectClick(view));
        findView(R.id.tv_my_browse_histroy).setOnClickListener(view -> onBrowseHistoryClick(view));
        //登录成功接口调用
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, user -> onUserLoginSuccess(user));
        // Profile edits, including this fragment's own avatar update, trigger a redraw with the
        // avatar reloaded; the event payload is not read.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, user -> onUserInfoUpdated(user));
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, user -> onUserLogout(user));
        // Recharge needs both the live channel switch and the cached rechargeEnabled. A logged-out
        // user with recharge enabled goes to login, and the screen receives the userId and
        // balance, or 0 when amount is null.
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ChannelInfoManager.INSTANCE.isRechargeEnabled()){
                    return;
                }
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    if (rechargeEnabled) {
                        //充值
                        LolDetailESActivity.start(getActivity(), userId, amount == null ? 0 : amount.balance);
                    }
                }
            }
        });

        // Replaces amount with the result and redraws the balance. A null result throws on
        // isSuccess and the catch swallows it.
        amountLiveData.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(@Nullable final LiveDataResult<Amount> listLiveDataResult) {
                try {
                    if (listLiveDataResult.isSuccess()) {
                        amount = listLiveDataResult.getData();
                        setBalanceText(StringUtils.formatNumber(String.valueOf(amount.getBalance())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Any post on this key redraws the header from LoginManager; the string payload is
        // ignored.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String isLogin) {
                updateUserView(true);
            }
        });

        // A wallet change refetches the amount; the payload is ignored.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String wallet) {
                loadAmount();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfh;
    }

    /**
     * updateUserView runs first so userId is set before loadMessageCount decides whether to
     * request.
     */
    @Override
    protected void initData() {
        updateUserView(true);
        loadWealth();
        loadAnchorInfo();
        loadBanner();
        loadFocusCount();
        loadMessageCount();
        memberViewModel.loadMemberLevel();
    }


    /**
     * Only RESULT_OK results go on. Gallery (2001) and camera (2000) results each start a crop
     * with code 2002, and the crop result leads to upload. Each is wrapped as a
     * PhotoCameraUserIconBean of type 1, 2 or 3 for the overload below, and exceptions are printed
     * and dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode != Activity.RESULT_OK) return;
            if (requestCode == 2001) {
                // A gallery result without an intent has no image Uri, so it stops.
                if (data == null) return;
                Uri uri = data.getData();
                String path = PhotoUtils.INSTANCE.getPath(getActivity(), uri);
                onActivityResult(new PhotoCameraUserIconBean(1, uri, path));
            } else if (requestCode == 2000) {
                //跳转相机进行结果处理
                onActivityResult(new PhotoCameraUserIconBean(2, null, ""));
            } else if (requestCode == 2002) {//裁剪
                onActivityResult(new PhotoCameraUserIconBean(3, null, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Output path returned by cropImage; it is read when the crop result (type 3) arrives.
     */
    private String photoPath = "";

    /**
     * Type 1 crops the gallery path, type 2 crops the camera file, and type 3 uploads the crop
     * output; any other type does nothing.
     */
    void onActivityResult(PhotoCameraUserIconBean photoCameraUserIconBean) {
        switch (photoCameraUserIconBean.photo_or_camera) {
            case 1://相册
                photoPath = PhotoUtils.INSTANCE.cropImage(this, getActivity(), photoCameraUserIconBean.pathStr, 2002);
                break;
            case 2:
                // Uses the photoFile set by openPhotoPicker; a null photoFile throws here and the
                // catch in the request-code overload drops the result.
                String path = photoFile.getAbsolutePath();
                photoPath = PhotoUtils.INSTANCE.cropImage(this, getActivity(), path, 2002);
                break;
            case 3://裁剪
                // photoFile is reused to hold the crop output. Upload happens only if that file
                // exists, so a missing crop file uploads nothing.
                photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    uploadAvatar(photoFile);
                }
                break;
        }
    }

    private RecyclerViewDialog listDialog = null;
    private File photoFile = null;

    /**
     * Refreshes the user and its related counts, then requests the member level again.
     */
    @Override
    protected void loadOnResume() {
        refreshUserInfo();
        memberViewModel.loadMemberLevel();
    }

    private double scrollOffset = 0;

    /**
     * Re-reads the recharge switch on every resume so a changed channel setting shows up.
     * Exceptions from the redraw, such as a bad balance string, are printed and dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyWindowFlags((int) scrollOffset);
        refreshRechargeVisibility();
        hideAnchorFansCount();
        try {
            // enableLazyData returns true, so only this branch is reached and the redraw waits
            // until the lazy load has finished.
            if (enableLazyData()) {
                if (isLazyLoadFinish()) {
                    updateUserView(true);
                }
            } else {
                updateUserView(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Binds views, sets starting text and shows or hides menu rows from BaseConfig switches.
     * Statements that use a view come after its lookup; for example refreshRechargeVisibility
     * follows the rechargeView lookup.
     */
    @Override
    protected void initView() {
        // Created first because bindEvent, initData and the resume loads all call into
        // memberViewModel.
        memberViewModel = getViewModel(MemberVM.class);
        rechargeView = (TextView) findView(R.id.tv_recharge);
        exchangeView = (TextView) findView(R.id.tv_exchange);
        balanceEyeIcon = (ImageView) findView(R.id.iv_qz_eye);
        balanceUnitView = (TextView) findView(R.id.tvQz_unit);
        ticketEyeIcon = (ImageView) findView(R.id.iv_qp_eye);
        ticketUnitView = (TextView) findView(R.id.tvQp_unit);


        refreshRechargeVisibility();
        settingIcon = (ImageView) findView(R.id.iv_setting);
        levelNumView = (TextView) findView(R.id.tv_level_num);
        levelTitleView = (TextView) findView(R.id.tv_level_tititle);
        amountLiveData = new MutableLiveData<>();
        balanceView = (TextView) findView(R.id.tvQiuZuan);
        ticketView = (TextView) findView(R.id.tvQp);
        ticketView.setText("0.0");
        balanceView.setText("0.0");
        changeSkinIcon = (ImageView) findView(R.id.iv_changeskin);
        scrollView = (ScrollListenerView) findView(R.id.scroll_account_fragment);
        memberLayout = (RelativeLayout) findView(R.id.rl_to_member);
        focusLayout = (ConstraintLayout) findView(R.id.cos_focus);
        wealthLevelIcon = (ImageView) findView(R.id.iv_user_wealth);
        myAnchorLayout = (LinearLayout) findView(R.id.my_anchor);
        avatarView = (ImageView) findView(R.id.ivUserHeader);
        arrowIcon = (ImageView) findView(R.id.img_arrow);
        usernameView = (TextView) findView(R.id.tvUsername);
        usernameView.getPaint().setFakeBoldText(true);
        descView = (TextView) findView(R.id.tvDesc);
        messageDotView = findView(R.id.viewHasMes01);

        // Opens the anchor screen for logged-in users and sends others to login.
        myAnchorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    RouteManager.navigate(getActivity(), "/USER/SFootBSPsActivity");
                }
            }
        });

        changeSkinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the dialog after the first tap.
                if (changeSkinDialog == null) {
                    changeSkinDialog = new ChangeSkinDialog();
                }
                changeSkinDialog.show(getFragmentManager(), "");

            }
        });

        findView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLogin()) {
                    gotoLogin();
                } else {
                    UserInfo userInfo = LoginManager.getUserInfo();
                    Bundle bundle = new Bundle();
                    if (userInfo != null) {
                        // The ticket count travels as qiupiao_count and is left out when no user
                        // info is cached.
                        bundle.putString("qiupiao_count", "" + userInfo.getIntegralAmount());
                    }
                    RouteManager.navigateWithBundle(getActivity(), bundle, "/USER/DotaDetailESActivity");
                }

            }
        });

        // May return null when no provider is registered; bind(this) runs only for a provider that
        // exists.
        anchorApplyProvider = (IAnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.bind(this);
        }

        followNumView = findViewById(R.id.tv_follow_num);
        titleLayout = findViewById(R.id.title);
        messageNumView = findViewById(R.id.tv_message_num);
        // Same riskFlag rule as the member-level observer, so the level views start hidden unless
        // a stored false says otherwise.
        if (!SpUtil.getBoolean("riskFlag", true)) {
            levelNumView.setVisibility(View.VISIBLE);
            levelTitleView.setVisibility(View.VISIBLE);
        } else {
            levelNumView.setVisibility(View.INVISIBLE);
            levelTitleView.setVisibility(View.INVISIBLE);
        }

        // Each switch below shows or hides one menu entry. Some also toggle a divider line, which
        // keeps the divider in step with its row.
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId351())) {
            findView(R.id.tv_my_material).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_my_material).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId367())) {
            findView(R.id.tv_recharge_consumption).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_recharge_consumption).setVisibility(View.VISIBLE);
        }
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId368())) {
            findView(R.id.tv_my_order).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_my_order).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId369())) {
            findView(R.id.my_anchor).setVisibility(View.GONE);
        } else {
            findView(R.id.my_anchor).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId370())) {
            findView(R.id.rl_to_member).setVisibility(View.GONE);
            findView(R.id.line_rl_to_member).setVisibility(View.GONE);
        } else {
            findView(R.id.rl_to_member).setVisibility(View.VISIBLE);
            findView(R.id.line_rl_to_member).setVisibility(View.VISIBLE);
        }
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId371())) {
            findView(R.id.tv_my_publish).setVisibility(View.GONE);
            findView(R.id.line_tv_my_publish).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_my_publish).setVisibility(View.VISIBLE);
            findView(R.id.line_tv_my_publish).setVisibility(View.VISIBLE);
        }
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId373())) {
            findView(R.id.tv_my_collect).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_my_collect).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId374())) {
            findView(R.id.tv_wealth_level).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_wealth_level).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId375())) {
            findView(R.id.tv_activity_center).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_activity_center).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId376())) {
            findView(R.id.tv_my_browse_histroy).setVisibility(View.GONE);
            findView(R.id.line_tv_my_browse_histroy).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_my_browse_histroy).setVisibility(View.VISIBLE);
            findView(R.id.line_tv_my_browse_histroy).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId377())) {
            findView(R.id.tv_loudspeaker_hostory).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_loudspeaker_hostory).setVisibility(View.VISIBLE);
        }

        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId378())) {
            findView(R.id.tv_common_problem).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_common_problem).setVisibility(View.VISIBLE);
        }
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId379())) {
            findView(R.id.iv_setting).setVisibility(View.GONE);
        } else {
            findView(R.id.iv_setting).setVisibility(View.VISIBLE);
        }
        if (!BaseConfig.isMenuItemEnabled(ConfigId.configId383())) {
            findView(R.id.tv_my_private_message).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_my_private_message).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void processClick(View v) {
    }
}
