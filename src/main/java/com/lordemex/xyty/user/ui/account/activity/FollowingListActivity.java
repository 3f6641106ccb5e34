/*
 * Shows a user's invite statistics and rule text, with a withdraw button, a share button and a
 * title bar entry to a further screen. It is built on ItemTemplateActivity with InviteVM as the
 * template view model. initVM creates InviteVM, initView reads the ruleExplain and leastMoney
 * extras and binds the views, and initData wires the buttons and observers. onLoadSuccess caches
 * the loaded values in fields, which are later handed to BasketBPDetailActivity and
 * SBaseBSetPsActivity. Invite and withdraw data are reloaded on every onResume, on a
 * KEY_INVITE_SHARE_SUCCESS event, and withdraw info also on a RESULT_OK return.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.base.template.ItemTemplateActivity;
import com.lordemex.xyty.common.base.template.ItemTemplateVM;
import com.lordemex.xyty.common.livedata.DataResultExt;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.sharesdk.ShareSdkParamBean;
import com.lordemex.xyty.common.sharesdk.ShareSdkUtils;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.InviteBean;
import com.lordemex.xyty.user.ui.account.activity.vm.InviteVM;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@Route(path = "/USER/FollowingListActivity")
public class FollowingListActivity extends ItemTemplateActivity<InviteBean> {
    private Button confirmButton;
    private TextView tipTextView;
    private TextView awardTextView;
    private TextView visitCountTextView;
    private Button visitButton;
    /**
     * Text forms of the last loaded count and commission; they are null until the first successful
     * load and are passed as-is to SBaseBSetPsActivity.
     */
    private String totalCountText;
    private String totalCommissionText;
    /**
     * Raw amounts from the last InviteBean: alreadyMoney and the commission are divided by 100
     * only for display, and all three go unchanged to BasketBPDetailActivity.
     */
    private int alreadyMoney;
    private int totalMoney;
    private int totalCommission;
    private String ruleExplain;
    private String leastMoney;
    private InviteVM inviteVM;

    @Override
    public int getTemplateLayoutId() {
        return R.layout.wwe;
    }

    @Override
    public ItemTemplateVM getTemplateVM() {
        // Returns the view model created in initVM, so initVM has to run before the template asks
        // for it.
        return inviteVM;
    }

    @Override
    public void onLoadFailed(int code, String message) {
        // Every load failure shows the empty placeholder with the same text, whatever the code or
        // message.
        getPlaceholderView().showEmpty(AppUtils.getString(R.string.vv));
    }

    @Override
    public void onLoadSuccess(DataResultExt data) {
        placeholderView.hide();
        if (data.getData() != null) {
            InviteBean bean = (InviteBean) data.getData();
            totalCountText = String.valueOf(bean.getTotalCount());
            totalCommissionText = String.valueOf(bean.getTotalCommiss());
            alreadyMoney = bean.getAlreadyMoney();
            totalMoney = bean.getTotalMoney();
            totalCommission = bean.getTotalCommiss();
            visitCountTextView.setText(totalCountText);
            // Integer division truncates, so a commission of 1250 shows as 12 and 99 shows as 0.
            awardTextView.setText("" + Integer.parseInt(totalCommissionText) / 100);
            // Same truncation here: an alreadyMoney of 350 shows as 3 before the 元 suffix.
            tipTextView.setText("已" + StringChartEncrypt.WITHDRAW_TEXT + " " + alreadyMoney / 100 + "元");
            // The invite URL from the response is stored in LoginManager.
            LoginManager.setInviteUrl(bean.getInviteUrl());
        }
    }


    public String getUid() {
        // Read from the intent on each call, so the value is null when the extra is missing.
        return getIntent().getStringExtra("uid");
    }

    @Override
    protected void initData() {
        super.initData();

        getRefreshLayout().J(false);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the values cached by the latest onLoadSuccess, which are zero before
                    // any load, plus the leastMoney extra; any exception from the launch is caught
                    // and dropped.
                    BasketBPDetailActivity.start(
                            FollowingListActivity.this, getUid(), alreadyMoney, totalMoney, totalCommission, leastMoney
                    );
                } catch (Exception e) {

                }
            }
        });

        visitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String token = LoginManager.getToken();
                // Sharing is attempted only when the login token is non-empty.
                if (!TextUtils.isEmpty(token)) {
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        }
                    }).subscribeOn(SchedulersUtils.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    // The token fills two slots of the share bean, a null or empty
                                    // ruleExplain becomes an empty string, and the emitted string
                                    // s is the fourth argument.
                                    ShareSdkParamBean bean = new ShareSdkParamBean(
                                            StringChartEncrypt.INVITE_SHARE_TITLE,
                                            token,
                                            (TextUtils.isEmpty(ruleExplain) ? "" : ruleExplain),
                                            s, token, getUid(), "0"
                                    );
                                    ShareSdkUtils.share(FollowingListActivity.this, bean);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error only shows a toast; nothing is retried.
                                    ToastUtils.show(AppUtils.getString(R.string.vg));
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        });

        inviteVM.withdrawResult.observe(this, new androidx.lifecycle.Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                if (stringLiveDataResult.isSuccess()) {

                    // Unlike onLoadSuccess, the result data is shown as delivered, with no
                    // division by 100 and no space before it.
                    tipTextView.setText("已" + StringChartEncrypt.WITHDRAW_TEXT + stringLiveDataResult.getData() + "元");
                }

            }
        });

        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A share success event reloads both invite and withdraw data while this screen is
                // observing.
                inviteVM.loadInviteData();
                inviteVM.loadWithdrawInfo();
            }
        });


    }

    @Override
    protected void initVM() {
        inviteVM = getViewModel(InviteVM.class);
    }

    @Override
    protected void initView() {
        super.initView();

        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");
        // The rule text is set only when the extra is non-empty, but the view is made scrollable
        // either way.
        if (!TextUtils.isEmpty(ruleExplain)) {
            ((TextView) findViewById(R.id.ruleExplain)).setText(ruleExplain);
        }

        ((TextView) findViewById(R.id.ruleExplain)).setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView titleTextView = commonTitleBar.getCenterTextView();
        titleTextView.setText(AppUtils.getString(R.string.vz));
        // The title text and back icon get the same dark tint, and the right button gets its own
        // image.
        titleTextView.setTextColor(Color.parseColor("#1e1e1e"));
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        commonTitleBar.getRightImageButton().setImageResource(R.drawable.wsb);

        confirmButton = findViewById(R.id.btnConfirm);
        visitButton = findViewById(R.id.btn_visit);
        visitCountTextView = findViewById(R.id.tv_visit);
        awardTextView = findViewById(R.id.award);
        tipTextView = findViewById(R.id.wd_tip);

        confirmButton.setText("立即" + StringChartEncrypt.WITHDRAW_TEXT);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int leftImageButtonOrLeftTextView, String title) {
                // Values 1 and 2 go back; values 3 and 4 open SBaseBSetPsActivity with the uid and
                // the cached count and commission texts.
                if (leftImageButtonOrLeftTextView == 2 || leftImageButtonOrLeftTextView == 1) {
                    goBack();
                } else if (leftImageButtonOrLeftTextView == 4 || leftImageButtonOrLeftTextView == 3) {
                    SBaseBSetPsActivity.start(FollowingListActivity.this,
                            getUid(), totalCountText, totalCommissionText);
                }

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result reloads withdraw info; any other result changes nothing here.
        if (resultCode == RESULT_OK) {
            inviteVM.loadWithdrawInfo();
        }
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the numbers after returning from the detail or
        // settings screens.
        inviteVM.loadInviteData();
        inviteVM.loadWithdrawInfo();

    }
}
