/*
 * Shows one expert recommendation: the title, play type, match cards, author header, analysis
 * text, and a bottom bar that asks the user to pay, asks them to follow, or shows a disclaimer.
 * initVM passes the launch params to the view model, initView looks up the views, bindEvent wires
 * the clicks and then calls observeData, and initData starts the first detail load. Each detail
 * result is stored in materialDetail and pushed through refreshDetail, which binds the header,
 * author, stats and sections in a fixed order. Binding the author also requests other schemes, hot
 * experts and, for the author's own priced item, the buyer list. Purchases, follows, login and
 * logout all end by rebinding from materialDetail or reloading it.
 */
package com.lordemex.xyty.xyty2.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.event.FloatWindowEvent;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.api.ResourceConfigApi;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.data.bean.FollowState;
import com.lordemex.xyty.common.dialog.CommonDialog;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.manager.levitation.FloatWindowManager;
import com.lordemex.xyty.common.utils.CommondUtil;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.common.utils.NavigationUtils;
import com.lordemex.xyty.common.utils.RecyclerViewLayoutManagerUtil;
import com.lordemex.xyty.common.utils.StringUtils;
import com.lordemex.xyty.common.utils.TimeUtil;
import com.lordemex.xyty.common.widget.FollowLayout1;
import com.lordemex.xyty.common.widget.dialog.ConfirmCancleDialog;
import com.lordemex.xyty.manager.ChannelInfoManager;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.MaterialDetailParams;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty1.ui.personal.view.AdvancedSearchActivity;
import com.lordemex.xyty.xyty1.utils.ShareTextUitl;
import com.lordemex.xyty.xyty2.entity.MaterialLabel;
import com.lordemex.xyty.xyty2.entity.MaterialLabelCreator;
import com.lordemex.xyty.xyty2.model.entity.EventMtlBuyBean;
import com.lordemex.xyty.xyty2.model.entity.MaterialBuy;
import com.lordemex.xyty.xyty2.model.entity.MaterialConfigUtil;
import com.lordemex.xyty.xyty2.model.entity.MaterialData;
import com.lordemex.xyty.xyty2.model.entity.MaterialDetail;
import com.lordemex.xyty.xyty2.model.entity.MaterialDetailAuthor;
import com.lordemex.xyty.xyty2.model.entity.MaterialDetailMatch;
import com.lordemex.xyty.xyty2.model.entity.MaterialDetailWallet;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;
import com.lordemex.xyty.xyty2.model.vm.DetailMaterialVM;
import com.lordemex.xyty.xyty2.view.ui.adapter.MaterialAdapter;
import com.lordemex.xyty.xyty2.view.ui.adapter.MaterialDetailHotExpertAdapter;
import com.lordemex.xyty.xyty2.view.widget.MaterialDetailMatchView;
import com.lordemex.xyty.xyty2.view.widget.MaterialDetailPayDetailDialog;
import com.lordemex.xyty.xyty2.view.widget.MaterialPaySuccessToast;
import com.lordemex.xyty.xyty2.widget.MaterialLabelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current detail in materialDetail and rebinds every view from it. The detail and all
 * side lists come from DetailMaterialVM through the LiveData streams observed in observeData.
 */
@Route
public class LikeHistoryActivity extends SystemBarActivity {
    private TextView viewCountText;
    private ImageView backButton;
    private TextView spendMoneyText;
    private ImageView resultIcon;
    private TextView continueRedText;
    private TextView publishTimeText;
    private MaterialAdapter materialAdapter;
    private FollowLayout1 followLayout;
    private TextView deadTimeText;
    private RecyclerView otherSchemeList;
    private PlaceholderView placeholderView;
    private TextView payButton;
    /**
     * Created in initVM before any view is bound. Every load, purchase, follow and like request
     * goes through it.
     */
    private DetailMaterialVM viewModel;
    private TextView userNameText;
    private TextView rightCountText;
    private LinearLayout payStatusLayout;
    private TextView analysisText;
    private ImageView rightButton;
    private RelativeLayout lockHolder;
    private LinearLayout otherSchemeLayout;
    private ImageView analysisPayTypeIcon;
    private TextView payStatusText;
    private ImageView rightReturnIcon;
    private TextView selfPayStatusText;
    private MaterialLabelView materialLabelView;
    /**
     * showVideo and fromActivityCode are both read from the launch params in initVM.
     * fromActivityCode is appended to the event-bus keys, so only a listener registered with the
     * same code gets the show-video and close-video events.
     */
    private boolean showVideo;
    private RelativeLayout analysisLayout;
    private LinearLayout selfPayStatusLayout;
    private LinearLayout userInfoLayout;
    private int fromActivityCode;
    private RelativeLayout payContainer;
    private ImageView likeIcon;
    private TextView payAmountText;
    private TextView likeCountText;
    private ViewGroup likeLayout;
    private TextView oddTypeText;
    /**
     * At most one timer is kept. startCountDown cancels the previous one before making a new one,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    private LinearLayout otherSchemeContainer;
    private MaterialDetailMatchView matchView1;
    private ImageView returnIcon;
    private LinearLayout otherExpertLayout;
    private LinearLayout payFollowLayout;
    private TextView contentText;
    private ImageView avatarImage;
    private RecyclerView otherExpertList;
    private TextView payFollowText;
    /**
     * Set to true once a non-empty other-scheme list arrives and never reset.
     * updateSectionVisibility gives this section priority over hot experts.
     */
    private boolean hasOtherScheme = false;

    private ViewGroup payLayout;
    private List<ProphecyListBean.RankingBean> hotExpertList = new ArrayList<>();
    private MaterialDetailHotExpertAdapter hotExpertAdapter;

    /**
     * Set to true once a non-empty hot-expert list arrives and never reset.
     */
    private boolean hasHotExpert = false;
    private MaterialDetailMatchView matchView2;
    private View matchDivider;
    private TextView lockText;
    private LinearLayout rightStatementLayout;
    private ImageView payTypeIcon;
    private LinearLayout otherExpertContainer;
    /**
     * Starts empty and is replaced only by a non-empty buyListData result, so it is not null
     * anywhere in this class.
     */
    private List<MaterialBuy> buyList = new ArrayList<>();
    /**
     * Starts as an empty instance so that handlers firing before the first load see a non-null
     * object. It is replaced by each successful detail or purchase result.
     */
    private MaterialDetail materialDetail = new MaterialDetail();
    /**
     * True from a buy request until its buyData result arrives. It decides whether the success
     * toast is shown.
     */
    private boolean buying = false;

    /**
     * Binds a detail in a fixed order. bindStats sets the visibility of analysisLayout, and
     * updateSectionVisibility reads that visibility, so updateSectionVisibility must run after
     * bindStats. bindAuthor also starts the side-list requests, and their results arrive later
     * through observeData.
     */
    private void refreshDetail(MaterialDetail detail) {
        bindTitleAndStatus(detail);
        bindAuthor(detail, detail.getAuthorVo());
        bindStats(detail);
        updateSectionVisibility();
        updateBottomBar(detail);
    }


    /**
     * Sets the title, the play-type label, the publish time, and either the result icon or a
     * countdown to the earliest match. A positive result code that has an icon shows the icon.
     * Otherwise the earlier of the first two match times is compared with server time. Example:
     * match times 1000 and 800 with server time 500 give a delta of 300, which starts a countdown.
     * If either of the two matches is null, its time counts as 0, the minimum becomes 0, and the
     * countdown stays hidden.
     */
    private void bindTitleAndStatus(MaterialDetail detail) {
        contentText.setText(detail.getTitle());

        //玩法
        List<MaterialDetailMatch> matchList = detail.getMatchList();
        // Only the first match decides the sport. A missing list, an empty list or a null first
        // entry gives null, which falls to the football branch.
        String sportId = matchList != null && !matchList.isEmpty() && matchList.get(0) != null
                ? matchList.get(0).getSportId() : null;
        // Sport id "2" selects the basketball play-type lookup and label. Every other value,
        // including null, uses the football lookup.
        if ("2".equals(sportId)) {
            String typeShow = MaterialConfigUtil.getBasketballPlayTypeStr(detail.getPlayType());
            oddTypeText.setText("篮球·" + typeShow);
        } else {
            String typeShow = MaterialConfigUtil.getPlayTypeStr(detail.getPlayType());
            oddTypeText.setText("足球·" + typeShow);
        }
        String dateStr = detail.getCreatedDate();
        String timeStr = TimeUtil.formatPublishTime(dateStr);
        // Falls back to the raw created date when the formatter returns an empty string.
        publishTimeText.setText(TextUtils.isEmpty(timeStr) ? dateStr : timeStr);
        int resultNum = StringParser.parseInt(detail.getProphecyResult());
        int drawable = MaterialConfigUtil.getProphecyResultIcon(detail.getProphecyResult());
        // Both checks are needed. A positive result code with no matching drawable still falls
        // through to the countdown branch.
        if (resultNum > 0 && drawable > 0) {
            resultIcon.setImageResource(drawable);
            resultIcon.setVisibility(View.VISIBLE);
            deadTimeText.setVisibility(View.GONE);
        } else {
            // With a null or empty match list, this branch changes neither resultIcon nor
            // deadTimeText, so they keep the state left by the layout or by the previous bind.
            if (matchList != null && !matchList.isEmpty()) {
                long miniTime;
                // Only the first two matches are considered, matching the two match views. A null
                // entry counts as time 0.
                if (matchList.size() > 1) {
                    MaterialDetailMatch firstMatch = matchList.get(0);
                    MaterialDetailMatch secondMatch = matchList.get(1);
                    long firstTime = firstMatch != null ? StringParser.parseLong(firstMatch.getMatchTime()) : 0;
                    long secondTime = secondMatch != null ? StringParser.parseLong(secondMatch.getMatchTime()) : 0;
                    miniTime = Math.min(firstTime, secondTime);
                } else {
                    MaterialDetailMatch minMatch = matchList.get(0);
                    miniTime = minMatch != null ? StringParser.parseLong(minMatch.getMatchTime()) : 0;
                }
                // The delta is passed to CountDownTimer as milliseconds, so match times and
                // ResourceConfigApi.getServerTime must use that unit.
                long timeDelta = miniTime - ResourceConfigApi.getServerTime();
                if (timeDelta > 0) {
                    startCountDown(timeDelta);
                    deadTimeText.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text keeps an old countdown string from reappearing if the view
                    // is made visible again later.
                    deadTimeText.setText("");
                    deadTimeText.setVisibility(View.GONE);
                }

                resultIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the first match view, and the second view with its divider when a second match exists.
     * Each view gets the prophecy result and the show flag. getMatchList must not be null here,
     * and an empty list leaves both views untouched.
     */
    private void bindMatches(MaterialDetail materialDetail, boolean show) {
        List<MaterialDetailMatch> matchList = materialDetail.getMatchList();
        if (!matchList.isEmpty()) {
            MaterialDetailMatch match1 = matchList.get(0);
            String prophecyResult = materialDetail.getProphecyResult();
            matchView1.setMatch(match1, prophecyResult, show);

            if (matchList.size() > 1) {
                MaterialDetailMatch match2 = matchList.get(1);
                matchDivider.setVisibility(View.VISIBLE);
                matchView2.setVisibility(View.VISIBLE);
                matchView2.setMatch(match2, prophecyResult, show);
            } else {
                matchDivider.setVisibility(View.GONE);
                matchView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows an insufficient-balance dialog. Its confirm button opens the ticket page for pay type
     * "1" and the recharge page for any other type. When recharge is closed for this channel, the
     * button text is cleared, a fixed diamond-shortage message replaces msg, and the last
     * CommonDialog argument becomes true.
     */
    private void showBalanceDialog(String payType, String right, String msg) {
        boolean isLogin = true;
        // Despite its name, isLogin here only tracks whether recharge is open. It is passed
        // inverted to CommonDialog.
        if (!ChannelInfoManager.INSTANCE.isRechargeOpen()) {
            isLogin = false;
            right = "";
            msg = "球钻余额不足";
        }
        CommonDialog dialog = new CommonDialog(mContext, right, msg, !isLogin);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Recharge availability is checked again at click time. When recharge is closed,
                // confirming only dismisses the dialog.
                if (!ChannelInfoManager.INSTANCE.isRechargeOpen()) {
                    return;
                }
                if ("1".equals(payType)) {
                    RouterIntent.toTicketPage(LikeHistoryActivity.this);
                } else {
                    RouterIntent.toRechargePage(LikeHistoryActivity.this);
                }
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }

    /**
     * Used for a purchased item seen by someone other than its author. The paid-amount row appears
     * only when the parsed price is above zero. Example: price "0" hides it and price "30" shows
     * it. For the author, this method changes nothing.
     */
    private void refreshPriceVisibility() {
        if (materialDetail != null) {
            int price = StringParser.parseInt(materialDetail.getPrice());

            MaterialDetailAuthor authorVo = materialDetail.getAuthorVo();
            if (!isSelf(authorVo)) {
                payStatusLayout.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation before a diamond purchase. Confirming shows the dialog loader, calls
     * viewModel.buy with the current id and sets buying. The buyData observer later hides the
     * loader and clears the flag.
     */
    private void showBuyConfirmDialog(String msg) {
        CommonDialog dialog = new CommonDialog(mContext, "", msg);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showDialogLoading();
                viewModel.buy(materialDetail.getId());
                buying = true;
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }

    /**
     * Chooses at most one recommendation section below the analysis, and other schemes take
     * priority over hot experts. Both stay hidden while analysisLayout is hidden. It is called
     * from refreshDetail and from both list observers because the detail and the lists can arrive
     * in any order.
     */
    private void updateSectionVisibility() {
        if (analysisLayout.getVisibility() == View.VISIBLE) {
            if (hasOtherScheme) {
                otherSchemeLayout.setVisibility(View.VISIBLE);
                otherExpertLayout.setVisibility(View.GONE);
            } else {
                otherSchemeLayout.setVisibility(View.GONE);
                otherExpertLayout.setVisibility(hasHotExpert ? View.VISIBLE : View.GONE);
            }
        } else {
            otherSchemeLayout.setVisibility(View.GONE);
            otherExpertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on the author's own item, showing the buyer row when the price, sold count and
     * loaded buyer list are all positive. Example: price 10 and sold 3 with no buyer list yet keep
     * the row hidden until buyListData delivers one. For other viewers the row is left alone here,
     * and bindStats hides it.
     */
    private void updateBuyListVisibility() {
        if (materialDetail != null) {
            MaterialDetailAuthor author = materialDetail.getAuthorVo();
            if (isSelf(author)) {
                long sold = StringParser.parseLong(materialDetail.getSoldCount());
                long price = StringParser.parseLong(materialDetail.getPrice());
                boolean show = price > 0 && sold > 0 && buyList.size() > 0;
                selfPayStatusLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Launches this screen from a Fragment or an Activity, passing params under the "params"
     * extra, which initVM reads back with getSerializableExtra. A null owner or any other
     * LifecycleOwner type starts nothing.
     */
    public static void start2(LifecycleOwner owner, MaterialDetailParams params) {
        if (owner == null) {
            return;
        }

        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), LikeHistoryActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, LikeHistoryActivity.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

    /**
     * Counts down in one-second ticks, writing the remaining whole seconds into deadTimeText, and
     * hides the view when finished. Example: 65500 ms gives a first tick of 65 seconds through
     * integer division, which TimeUtil then formats.
     */
    private void startCountDown(long millis) {
        // 重新倒计时前停止旧的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onFinish() {
                if (deadTimeText != null) {
                    deadTimeText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (deadTimeText != null) {
                    String remainStr = TimeUtil.formatCountDown(millisUntilFinished / 1000);
                    String remainDesc = "方案截止 " + remainStr;
                    deadTimeText.setText(remainDesc);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Following requires login; otherwise the login screen opens. Unfollowing goes through a
     * confirmation dialog whose result reaches onUnfollowConfirmed, while following calls
     * changeAttention directly. Both paths pass the current state, and changeAttention inverts it.
     */
    private void onFollowClick() {
        if (LoginManager.isLogin()) {
            if (materialDetail != null) {
                boolean attentionOn = materialDetail.isAttention();
                MaterialDetailAuthor authorVo = materialDetail.getAuthorVo();
                if (authorVo != null) {
                    if (attentionOn) {
                        Dialog cancleDialog = new ConfirmCancleDialog(this,
                                ShareTextUitl.getUnfollowTip(authorVo.getNickname()),
                                getResources().getString(R.string.unfollow_confirm),
                                (dialog, confirm) -> onUnfollowConfirmed(attentionOn, authorVo, dialog, confirm));
                        cancleDialog.show();
                        cancleDialog.setCanceledOnTouchOutside(false);
                    } else {
                        changeAttention(attentionOn, authorVo);
                    }
                }
            }
        } else {
            NavigationUtils.toLogin(this);
        }
    }

    /**
     * Registers every observer with this activity as the lifecycle owner, so updates stop with the
     * screen. The observers touch views, adapters and viewModel, so this must run after all of
     * them exist; bindEvent calls it last.
     */
    private void observeData() {
        viewModel.materialData.observe(this, new Observer<LiveDataResult<MaterialDetail>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialDetail> result) {
                // The page loader is hidden for every result, including null, before the code
                // chooses between the error, empty and content states.
                hidePageLoading();
                String errorMsg = "网络出了小差，连接失败~";
                if (result == null) {
                    showPageError(errorMsg);
                    return;
                } else if (result.isSuccess()) {
                    MaterialDetail md = result.getData();
                    if (md != null) {
                        // The field is replaced before binding because helpers such as
                        // isRedProphecy and hasProphecyResult read the field rather than the
                        // argument.
                        materialDetail = md;
                        refreshDetail(md);
                    } else {
                        showPageEmpty("");
                    }
                } else {
                    String msg = result.getMessage();
                    showPageError(TextUtils.isEmpty(msg) ? errorMsg : msg);
                }
            }
        });

        // A null, failed or empty result leaves the previous list and flag unchanged.
        viewModel.otherSchemeData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialData>> result) {
                if (result == null) {
                    return;
                }

                if (result.isSuccess()) {
                    List<MaterialData> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        materialAdapter.setNewData(list);
                        hasOtherScheme = true;
                        updateSectionVisibility();
                    }
                }
            }
        });

        viewModel.hotExpertData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> result) {
                if (result == null) {
                    return;
                }

                if (result.isSuccess()) {
                    List<ProphecyListBean.RankingBean> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        hotExpertAdapter.setNewData(list);
                        hasHotExpert = true;
                        updateSectionVisibility();
                    }
                }
            }
        });

        // Only a non-empty list replaces buyList, so a later empty response keeps the earlier
        // buyers.
        viewModel.buyListData.observe(this, new Observer<LiveDataResult<List<MaterialBuy>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialBuy>> result) {
                if (result == null) {
                    return;
                }

                if (result.isSuccess()) {
                    List<MaterialBuy> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        buyList = list;
                        updateBuyListVisibility();
                    }
                }
            }
        });

        // Handles purchase results. The dialog loader is hidden first. A null or failed result
        // shows the failure toast. A successful result rebinds the screen, shows the success toast
        // only if this screen started the purchase, and broadcasts the purchase on the event bus.
        viewModel.buyData.observe(this, new Observer<LiveDataResult<MaterialDetail>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialDetail> result) {
                hideDialogLoading();
                if (result == null) {
                    ToastUtils.show("购买失败");
                    buying = false;
                    return;
                } else if (result.isSuccess()) {
                    // This local shadows the field of the same name. The field is updated before
                    // the views are rebound.
                    MaterialDetail materialDetail = result.getData();
                    if (materialDetail != null) {
                        LikeHistoryActivity.this.materialDetail = materialDetail;
                        refreshDetail(materialDetail);

                        if (buying) {
                            MaterialPaySuccessToast.show(LikeHistoryActivity.this, 1);
                        }

                        EventMtlBuyBean eventMtlBuyBean = new EventMtlBuyBean();
                        eventMtlBuyBean.setProId(materialDetail.getId());
                        // The author's user id is read without a check, so a successful purchase
                        // result must include getAuthorVo.
                        eventMtlBuyBean.setUserId(materialDetail.getAuthorVo().getUserId());
                        eventMtlBuyBean.setPrice(materialDetail.getPrice());

                        //发送购买成功通知
                        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class)
                                .post(eventMtlBuyBean);
                    }
                } else {
                    result.getMessage();
                    ToastUtils.show("购买失败");
                }
                // Reached on both success and failure. The null path clears the flag itself before
                // returning early.
                buying = false;
            }
        });

        // Receives follow changes made on any screen. onFollowStateChanged ignores other authors
        // and states that are already shown.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                onFollowStateChanged(followState);
            }
        });

        // Login and logout both reload the detail, because purchase, ownership and follow state
        // all depend on the current user. The pay container is toggled at once, and
        // updateBottomBar sets it again from login state when the reload binds.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                payContainer.setVisibility(View.VISIBLE);
                viewModel.getMaterialDetail();
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                payContainer.setVisibility(View.GONE);
                viewModel.getMaterialDetail();
            }
        });

    }

    private void closePage() {
        finish();
    }

    /**
     * Requests the author's other schemes and the hot experts on every author bind, so each detail
     * reload requests them again. The buyer list is requested only for the author's own item when
     * price and sold count both parse above zero. Example: price "20" with sold "0" skips that
     * request.
     */
    private void loadAuthorExtras(MaterialDetailAuthor author) {
        viewModel.getOtherScheme(author.getUserId(), materialDetail.getId());
        viewModel.getHotExpert();
        if (materialDetail != null && isSelf(author) &&
                StringParser.parseLong(materialDetail.getPrice()) > 0 &&
                StringParser.parseLong(materialDetail.getSoldCount()) > 0) {
            viewModel.getPayList();
        }
    }

    /**
     * Null-safe. A null detail counts as not purchased.
     */
    private boolean isPurchased(MaterialDetail materialDetail) {
        return materialDetail != null && materialDetail.isPurchase();
    }

    /**
     * Reads the field rather than a parameter. Only the result code "6" matches.
     */
    private boolean isRedProphecy() {
        return materialDetail != null && "6".equals(materialDetail.getProphecyResult());
    }

    private boolean isAttentionOn(MaterialDetail materialDetail) {
        return materialDetail != null && materialDetail.isAttention();
    }

    /**
     * Only an empty price or the exact string "0" counts as free; any other text is treated as
     * priced. The argument must be non-null, because it is read without a check.
     */
    private boolean isFree(MaterialDetail materialDetail) {
        //价格为0则不需要购买
        String price = materialDetail.getPrice();
        return TextUtils.isEmpty(price) || "0".equals(price);
    }

    /**
     * True when the parsed result code is above zero. bindStats and updateBottomBar use it to
     * switch an unpaid, non-red item from the pay prompt to the follow prompt.
     */
    private boolean hasProphecyResult() {
        return materialDetail != null && StringParser.parseInt(materialDetail.getProphecyResult()) > 0;
    }

    /**
     * Compares the author's user id with the logged-in uid as strings. A null author or an empty
     * author id returns false first, so a logged-out user, whose uid becomes "", never matches.
     * Example: uid 1234 becomes "1234", which matches author id "1234" but not "01234".
     */
    private boolean isSelf(MaterialDetailAuthor author) {
        if (author == null) {
            return false;
        }

        String userId = author.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        String uid = userInfo == null || userInfo.getUid() == null ? "" : "" + userInfo.getUid();
        return userId.equals(uid);
    }

    /**
     * The dialog is always dismissed. The change is made only when the boolean argument is true,
     * and it uses the state captured when the dialog opened.
     */
    private void onUnfollowConfirmed(boolean attentionOn, MaterialDetailAuthor authorVo, Dialog dialog, boolean cancel) {
        dialog.dismiss();
        if (cancel) {
            changeAttention(attentionOn, authorVo);
        }
    }

    /**
     * Applies a follow change for this item's author when it differs from the stored state.
     * changeAttention flips materialDetail before posting its own event, so that event finds the
     * states equal and is skipped, and one click is not applied twice. A real change flips the
     * flag, rebinds the stats and bottom bar, then reloads the detail.
     */
    private void onFollowStateChanged(FollowState followState) {
        if (followState == null || materialDetail == null || materialDetail.getAuthorVo() == null) {
            return;
        }

        MaterialDetailAuthor authorVo = materialDetail.getAuthorVo();
        if (authorVo != null) {
            String userId = authorVo.getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId()) && materialDetail.isAttention() != followState.isFollow()) {
                // 关注状态发生变化（通知关注是或者取消，更新关注按钮）
                followLayout.setSelected(!materialDetail.isAttention());
                materialDetail.setAttention(!materialDetail.isAttention());
                bindStats(materialDetail);
                updateBottomBar(materialDetail);
                viewModel.getMaterialDetail();
            }
        }
    }


    /**
     * attentionOn is the state before the click: true means unfollow and false means follow. On
     * success, the loader is hidden and the flag and views are flipped locally for an immediate
     * update. The detail is then reloaded, and the new state is posted so other screens can
     * update. On failure, only a toast is shown and no state changes.
     */
    private void changeAttention(boolean attentionOn, MaterialDetailAuthor authorVo) {
        showDialogLoading();

        // The author id is parsed to an int for the API call and turned back into a string for the
        // follow event.
        int userId = StringParser.parseInt(authorVo.getUserId());
        viewModel.attentionAction(userId, attentionOn, new ApiCallback() {
            @Override
            public void onFailed(int i, String s) {
                hideDialogLoading();
                ToastUtils.show("网络出了小差，连接失败~");
            }

            @Override
            public void onSuccess(Object o) {
                hideDialogLoading();
                if (attentionOn) {
                    ToastUtils.show("已取消对ta的关注");
                } else {
                    ToastUtils.show("关注成功");
                }
                followLayout.setSelected(!attentionOn);
                materialDetail.setAttention(!attentionOn);
                bindStats(materialDetail);
                updateBottomBar(materialDetail);
                viewModel.getMaterialDetail();

                FollowState.postFollowChangeEvent(!attentionOn, userId + "");
            }
        });
    }

    /**
     * Binds the counters, the pay text and the analysis gate. The author always sees the analysis.
     * For anyone else, a free item shows it when the item is red or followed. A priced item shows
     * it when purchased, when red, or when it has a result code and is followed. Every other case
     * shows the lock holder instead.
     */
    private void bindStats(MaterialDetail materialDetail) {
        analysisText.setText(materialDetail.getReason());
        String views = materialDetail.getViews() + "人查看";
        viewCountText.setText(views);
        boolean isLike = materialDetail.isLike();
        int likeNum = StringParser.parseInt(materialDetail.getLikeCount());
        likeIcon.setSelected(isLike);
        likeCountText.setSelected(isLike);
        // A like count of zero or below shows "0" instead of the formatted value.
        likeCountText.setText(likeNum > 0 ? CommondUtil.formatCount(likeNum, mContext) : "0");

        String soldCount = materialDetail.getSoldCount() + "人付款";
        selfPayStatusText.setText(soldCount);

        // Pay type "1" selects the ticket icon and unit, and every other type uses the diamond
        // ones. Type "3" also shows both return icons.
        String type = materialDetail.getPayType();
        analysisPayTypeIcon.setImageResource("1".equals(type) ? R.drawable.ic_ticket : R.drawable.ic_diamond);
        String paid = materialDetail.getPrice() + "已付";
        payStatusText.setText(paid);
        String spend = materialDetail.getPrice() + ("1".equals(type) ? "球票" : "球钻");
        spendMoneyText.setText(spend);
        payTypeIcon.setImageResource("1".equals(type) ? R.drawable.ic_ticket : R.drawable.ic_diamond);
        MaterialDetailWallet payInfo = materialDetail.getResultProphecyWalletVO();
        // The zero-balance text is kept when the item carries no wallet object.
        String payRight = "1".equals(type) ? "球票余额: 0球票" : "球钻余额: 0球钻";
        if (payInfo != null) {
            payRight = "1".equals(type) ? "球票余额: " + payInfo.getIntegral() + "球票"
                    : "球钻余额: " + StringUtils.formatBalance("" + payInfo.getBalance()) + "球钻";
        }
        payAmountText.setText(payRight);
        returnIcon.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        rightReturnIcon.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        boolean showAnalysis = false;
        MaterialDetailAuthor authorVo = materialDetail.getAuthorVo();
        if (isSelf(authorVo)) {
            showAnalysis = true;
            analysisLayout.setVisibility(View.VISIBLE);
            lockHolder.setVisibility(View.GONE);
            // For the author, the buyer row depends on price, sold count and the loaded buyer
            // list; updateBuyListVisibility decides it.
            updateBuyListVisibility();
            payStatusLayout.setVisibility(View.GONE);
        } else {
            selfPayStatusLayout.setVisibility(View.GONE);
            if (isFree(materialDetail)) {
                if (isRedProphecy()) {
                    showAnalysis = true;
                    analysisLayout.setVisibility(View.VISIBLE);
                    lockHolder.setVisibility(View.GONE);
                    payStatusLayout.setVisibility(View.GONE);
                } else {
                    payStatusLayout.setVisibility(View.GONE);
                    if (isAttentionOn(materialDetail)) {
                        showAnalysis = true;
                        analysisLayout.setVisibility(View.VISIBLE);
                        lockHolder.setVisibility(View.GONE);
                    } else {
                        lockHolder.setVisibility(View.VISIBLE);
                        analysisLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (isPurchased(materialDetail)) {
                    showAnalysis = true;
                    analysisLayout.setVisibility(View.VISIBLE);
                    lockHolder.setVisibility(View.GONE);
                    // The paid-amount row is left to refreshPriceVisibility so that it shows only
                    // for a positive price.
                    refreshPriceVisibility();
                } else {
                    if (isRedProphecy()) {
                        showAnalysis = true;
                        analysisLayout.setVisibility(View.VISIBLE);
                        lockHolder.setVisibility(View.GONE);
                        payStatusLayout.setVisibility(View.GONE);
                    } else if (hasProphecyResult()) {
                        payStatusLayout.setVisibility(View.GONE);
                        if (isAttentionOn(materialDetail)) {
                            showAnalysis = true;
                            analysisLayout.setVisibility(View.VISIBLE);
                            lockHolder.setVisibility(View.GONE);
                        } else {
                            lockHolder.setVisibility(View.VISIBLE);
                            analysisLayout.setVisibility(View.GONE);
                        }
                    } else {
                        analysisLayout.setVisibility(View.GONE);
                        lockHolder.setVisibility(View.VISIBLE);
                        payStatusLayout.setVisibility(View.GONE);
                    }
                }
            }

        }

        if (analysisLayout.getVisibility() == View.VISIBLE) {
            showAnalysis = true;
        }

        // The height is set in a posted runnable because analysisText has its measured height only
        // after layout. The layout becomes the text height plus the dp_100 dimension.
        if (showAnalysis) {
            analysisText.post(new Runnable() {
                @Override
                public void run() {
                    int height = analysisText.getHeight();
                    ViewGroup.LayoutParams layoutParams = analysisLayout.getLayoutParams();
                    layoutParams.height = height + (int) getContext().getResources().getDimension(R.dimen.dp_100);
                    analysisLayout.setLayoutParams(layoutParams);
                }
            });
        }

        // The match views get the same show flag, so they follow the same unlock decision as the
        // analysis.
        bindMatches(materialDetail, showAnalysis);
    }

    /**
     * Skipped entirely for a null author, which also skips the requests for other schemes, hot
     * experts and buyers. A platform label takes priority over a level label, and with neither
     * label the label view is hidden.
     */
    private void bindAuthor(MaterialDetail materialDetail, MaterialDetailAuthor authorVo) {
        if (authorVo != null) {
            ImgLoadUtil.loadAvatar(getContext(), authorVo.getHeadUrl(), avatarImage);
            String nickname = authorVo.getNickname();
            userNameText.setText(nickname);

            MaterialLabel platformLabel1 = MaterialLabelCreator.platform(authorVo.getPlatformLabel());
            MaterialLabel levelLabel1 = MaterialLabelCreator.level(authorVo.getLevelLabel());
            if (platformLabel1 != null) {
                materialLabelView.setVisibility(View.VISIBLE);
                materialLabelView.setLabel(platformLabel1);
            } else if (levelLabel1 != null) {
                materialLabelView.setVisibility(View.VISIBLE);
                materialLabelView.setLabel(levelLabel1);
            } else {
                materialLabelView.setVisibility(View.GONE);
            }

            int weekNum = StringParser.parseInt(authorVo.getWeekNum());
            int weekWinCount = StringParser.parseInt(authorVo.getWeekWinCount());

            // Shown as weekNum 中 weekWinCount, for example 7 and 5 give "7中5". It is hidden only
            // when both counts are zero.
            rightCountText.setText(weekNum + "中" + weekWinCount);
            rightCountText.setVisibility(weekNum == 0 && weekWinCount == 0 ? View.GONE : View.VISIBLE);

            int redNum = StringParser.parseInt(authorVo.getContinuousRed());
            continueRedText.setText(redNum + StringChartEncrypt.CONTINUE_RED_SUFFIX);
            // Hidden for a streak below 1.
            continueRedText.setVisibility(redNum < 1 ? View.GONE : View.VISIBLE);

            boolean attentionOn = materialDetail.isAttention();
            followLayout.setSelected(attentionOn);
            // For the author the button is made INVISIBLE, which unlike GONE keeps its space in
            // the header.
            followLayout.setVisibility(isSelf(authorVo) ? View.INVISIBLE : View.VISIBLE);

            loadAuthorExtras(authorVo);
        }
    }

    /**
     * Shows one of three bottom views: the disclaimer, the follow prompt or the pay prompt. Its
     * branches follow the same order as the gate in bindStats, so the disclaimer shows exactly
     * when the analysis is unlocked. A change to one method needs the same change in the other.
     * The pay prompt appears only for a priced, unpurchased, non-red item with no result code.
     */
    private void updateBottomBar(MaterialDetail materialDetail) {
        // The whole container follows the login state on every bind.
        payContainer.setVisibility(LoginManager.isLogin() ? View.VISIBLE : View.GONE);

        MaterialDetailAuthor authorVo = materialDetail.getAuthorVo();
        if (isSelf(authorVo)) {
            rightStatementLayout.setVisibility(View.VISIBLE);
            payFollowLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
        } else {
            if (isFree(materialDetail)) {
                if (isRedProphecy()) {
                    rightStatementLayout.setVisibility(View.VISIBLE);
                    payFollowLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                } else {
                    if (isAttentionOn(materialDetail)) {
                        rightStatementLayout.setVisibility(View.VISIBLE);
                        payFollowLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.GONE);
                    } else {
                        rightStatementLayout.setVisibility(View.GONE);
                        payFollowLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                        // Both prompts share lockText, so each branch that shows a prompt sets the
                        // text.
                        lockText.setText("关注后解锁推荐详情");
                    }
                }
            } else {
                if (isPurchased(materialDetail)) {
                    rightStatementLayout.setVisibility(View.VISIBLE);
                    payFollowLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                } else {
                    if (isRedProphecy()) {
                        rightStatementLayout.setVisibility(View.VISIBLE);
                        payFollowLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.GONE);
                    } else if (hasProphecyResult()) {
                        if (isAttentionOn(materialDetail)) {
                            rightStatementLayout.setVisibility(View.VISIBLE);
                            payFollowLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                        } else {
                            rightStatementLayout.setVisibility(View.GONE);
                            payFollowLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                            lockText.setText("关注后解锁推荐详情");
                        }
                    } else {
                        rightStatementLayout.setVisibility(View.GONE);
                        payFollowLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.VISIBLE);
                        lockText.setText("支付后解锁推荐详情");
                    }
                }
            }
        }
    }

    /**
     * Wires every click handler and both adapters, then calls observeData. It reads views and
     * adapters created in initView, so it must run after initView.
     */
    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the page loader again. The materialData observer hides it when the
                // new result arrives.
                showPageLoading();
                viewModel.getMaterialDetail();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                    AdvancedSearchActivity.startProfile(getContext(),
                            materialDetail.getAuthorVo().getUserId(), 3);
                }
            }
        });

        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                    AdvancedSearchActivity.startProfile(getContext(),
                            materialDetail.getAuthorVo().getUserId(), 3);
                }
            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });

        // Adds click vibration on top of the follow click handler set above.
        VibratorManager.INSTANCE.addClickVibrate(followLayout);

        selfPayStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyList != null) {
                    MaterialDetailPayDetailDialog dialog = new MaterialDetailPayDetailDialog(LikeHistoryActivity.this);
                    dialog.show();
                    dialog.setData(buyList, materialDetail.getPayType());
                }
            }
        });

        otherSchemeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                    AdvancedSearchActivity.startProfile(getContext(),
                            materialDetail.getAuthorVo().getUserId(), 3);
                }
            }
        });

        // The try block covers a stale position outside the adapter data and the cast of mContext
        // to Activity.
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MaterialData materialData = materialAdapter.getData().get(position);
                    NavigateToDetailUtil.toMaterialDetail((Activity) mContext,
                            String.valueOf(materialData.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        otherExpertContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateToDetailUtil.toExpertRank(LikeHistoryActivity.this, 0);
            }
        });

        hotExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The size check skips taps on positions that are no longer in the adapter
                    // data.
                    if (hotExpertAdapter.getData().size() > position) {
                        ProphecyListBean.RankingBean expert = hotExpertAdapter.getData().get(position);
                        AdvancedSearchActivity.startProfile(getContext(),
                                expert.getUserId(), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        payFollowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in taps show the dialog loader and then run the same follow flow as the
                // header button.
                if (LoginManager.isLogin()) {
                    showDialogLoading();
                    onFollowClick();
                } else {
                    NavigationUtils.toLogin(LikeHistoryActivity.this);
                }
            }
        });

        // Requires login, and with no wallet data it does nothing. Ticket purchases (pay type "1")
        // compare integral with the actual price and buy at once without confirmation. Diamond
        // purchases compare the balance with the price, then also require the top-up balance to be
        // at least 100 times the price before asking for confirmation. Example: price 20, balance
        // 50 and top-up 1500 fail the 2000 threshold and open the recharge dialog.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    if (materialDetail != null) {
                        MaterialDetailWallet payInfo = materialDetail.getResultProphecyWalletVO();
                        if (payInfo == null) {
                            return;
                        }
                        // The item's pay type is copied into the wallet so the checks below read
                        // one field.
                        payInfo.setPayType(materialDetail.getPayType());
                        long price = StringParser.parseLong(payInfo.getActualPrice());
                        long integral = StringParser.parseLong(payInfo.getIntegral());
                        double balance = payInfo.getBalance();
                        boolean enough = "1".equals(payInfo.getPayType()) ? integral >= price : balance >= price;
                        if (enough) {
                            if ("1".equals(payInfo.getPayType())) {
                                showDialogLoading();
                                viewModel.buy(materialDetail.getId());
                                buying = true;
                            } else {
                                // 球钻支付
                                if (StringParser.parseLong(payInfo.getTopUpBalance()) >= price * 100) {
                                    String msg = AppUtils.getString(R.string.buy_confirm_prefix)
                                            + price + "球钻购买专家有料";
                                    showBuyConfirmDialog(msg);
                                } else {
                                    showBalanceDialog(materialDetail.getPayType(), "立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                                }
                            }
                        } else {
                            // Shortfalls open the balance dialog. Its confirm button leads to the
                            // ticket page for type "1" and to recharge otherwise.
                            if ("1".equals(payInfo.getPayType())) {
                                showBalanceDialog(materialDetail.getPayType(), "", "球票余额不足,是否前往获取球票");
                            } else {
                                showBalanceDialog(materialDetail.getPayType(), "立即充值", "球钻余额不足,请前往充值");
                            }
                        }
                    }
                } else {
                    NavigationUtils.toLogin(LikeHistoryActivity.this);
                }
            }
        });

        VibratorManager.INSTANCE.addClickVibrate(payButton);

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item that is already liked ignores further taps. The layout is disabled while
                // the request runs, so repeated taps cannot send it twice.
                if (materialDetail.isLike()) {
                    return;
                }

                likeLayout.setEnabled(false);
                viewModel.like(materialDetail.getId(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String dataStr) {
                        materialDetail.setLike(true);
                        likeIcon.setSelected(true);
                        likeCountText.setSelected(true);
                        int likeNum = StringParser.parseInt(materialDetail.getLikeCount());
                        // The displayed count is the stored count plus one. The like count stored
                        // in materialDetail is not changed here.
                        likeCountText.setText(String.valueOf(likeNum + 1));

                        likeLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        ToastUtils.show(TextUtils.isEmpty(s) ? "网络出了小差，连接失败~" : s);

                        likeLayout.setEnabled(true);
                    }
                });
            }
        });

        observeData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Starts the first detail load behind the page loader. When the params asked for video, it
     * posts true on the show-video key carrying the launching screen's code.
     */
    @Override
    protected void initData() {
        showPageLoading();
        viewModel.getMaterialDetail();
        if (showVideo) {
            LiveEventBus.get("MATERIAL_LIVE_SHOW_VIDEO" + fromActivityCode).post(true);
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

    /**
     * Gets the view model and hands it the launch params. If the extra is missing or has another
     * type, showVideo stays false, fromActivityCode stays 0, and the view model receives no
     * params.
     */
    @Override
    public void initVM() {
        viewModel = getViewModel(DetailMaterialVM.class);

        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialDetailParams) {
                MaterialDetailParams params = (MaterialDetailParams) serializable;
                if (params != null) {
                    showVideo = params.isShowVideo();
                    fromActivityCode = params.getFromActivityHasCode();
                    viewModel.setParams(params);
                }
            }
        }
    }

    /**
     * Looks up every view and sets up the two lists. Other schemes use a vertical layout with
     * author names hidden, and hot experts use a horizontal layout backed by hotExpertList.
     */
    @Override
    protected void initView() {
        TextView rightStatementText = findView(R.id.tv_tz);
        // The disclaimer joins a fixed prefix and suffix around
        // StringChartEncrypt.DISCLAIMER_KEYWORD.
        rightStatementText.setText("以上仅代表专家个人观点，不构成实际" + StringChartEncrypt.DISCLAIMER_KEYWORD + "建议");

        placeholderView = findView(R.id.placeholder);
        backButton = findView(R.id.iv_back);
        rightButton = findView(R.id.iv_right);
        contentText = findView(R.id.tv_content);
        // Fake bold draws the title bold through its paint without needing a bold typeface.
        TextPaint tp = contentText.getPaint();
        tp.setFakeBoldText(true);
        oddTypeText = findView(R.id.tv_odd_type);
        publishTimeText = findView(R.id.tv_publish_time);
        deadTimeText = findView(R.id.tv_dead_time);
        resultIcon = findView(R.id.iv_result);
        avatarImage = findView(R.id.iv_avatar);
        userNameText = findView(R.id.tv_user_name);
        userInfoLayout = findView(R.id.ll_user_info);
        materialLabelView = findView(R.id.layout_label);
        rightCountText = findView(R.id.tv_right_count);
        continueRedText = findView(R.id.tv_continue_red);
        followLayout = findView(R.id.follow_layout);
        matchView1 = findView(R.id.material_detail_match_view_1);
        matchView2 = findView(R.id.material_detail_match_view_2);
        matchDivider = findView(R.id.view_diver_match);
        analysisLayout = findView(R.id.rl_analysis_content);
        payStatusLayout = findView(R.id.ll_pay_status);
        payStatusText = findView(R.id.tv_pay_status);
        analysisPayTypeIcon = findView(R.id.iv_analysis_pay_type);
        selfPayStatusLayout = findView(R.id.ll_pay_status_self);
        selfPayStatusText = findView(R.id.tv_pay_status_self);
        analysisText = findView(R.id.tv_analysis_content);
        viewCountText = findView(R.id.tv_view_count);
        lockHolder = findView(R.id.layout_lock_holder);
        lockText = findView(R.id.tv_lock);
        likeIcon = findView(R.id.iv_like);
        likeCountText = findView(R.id.tv_like);
        likeLayout = findView(R.id.layout_like);
        otherSchemeLayout = findView(R.id.ll_layout_other_scheme);
        otherSchemeContainer = findView(R.id.ll_other_scheme);
        otherSchemeList = findView(R.id.rv_other_scheme);
        otherSchemeList.setLayoutManager(RecyclerViewLayoutManagerUtil.getVerticalLayoutManager(getContext()));
        materialAdapter = new MaterialAdapter();
        materialAdapter.setShowAuthor(false);
        otherSchemeList.setAdapter(materialAdapter);
        otherExpertLayout = findView(R.id.ll_layout_other_expert);
        otherExpertContainer = findView(R.id.ll_other_expert);
        otherExpertList = findView(R.id.rv_other_expert);
        otherExpertList.setLayoutManager(RecyclerViewLayoutManagerUtil.getHorizontalLayoutManager(getContext()));
        hotExpertAdapter = new MaterialDetailHotExpertAdapter(hotExpertList);
        otherExpertList.setAdapter(hotExpertAdapter);
        payFollowLayout = findView(R.id.ll_layout_pay_follow);
        payFollowText = findView(R.id.tv_pay_follow);
        payLayout = findView(R.id.ll_layout_pay);
        payAmountText = findView(R.id.tv_m);
        payButton = findView(R.id.tv_pay);
        payContainer = findView(R.id.rl_pay_layout);
        spendMoneyText = findView(R.id.tv_spend_money);
        payTypeIcon = findView(R.id.iv_pay_type);
        returnIcon = findView(R.id.iv_return);
        rightStatementLayout = findView(R.id.ll_right_statement);
        rightReturnIcon = findView(R.id.iv_right_return);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
        closePage();
        super.onBackPressed();
    }

    /**
     * Cancelling the timer stops ticks from writing into views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Sends an event only when the pause comes from finishing. If the float window is showing, the
     * close-video key for the launching screen gets the window's open and release state; otherwise
     * it gets false for both.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (!isFinishing()) {
            return;
        }

        if (FloatWindowManager.getInstance().isShowing()) {
            boolean isOpen = FloatWindowManager.getInstance().isOpen();
            boolean isRelease = FloatWindowManager.getInstance().isRelease();
            LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityCode)
                    .post(new FloatWindowEvent(isOpen, isRelease));
        } else {
            LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityCode)
                    .post(new FloatWindowEvent(false, false));
        }

    }


}
