/*
 * Lets the logged-in user request a verification code, enter it and send it to
 * UnregisterVM.unregister; on success it logs out and opens the MINE main tab. initVM loads the
 * user's mobile and area number, and initView binds the views and builds a Gee4Utils check whose
 * onSuccess requests the code. bindEvent wires the two buttons, the input watcher and two LiveData
 * observers: a successful sendCodeResult starts a countdown on the code button, and a successful
 * unregisterResult ends the session. The submit button stays disabled until six characters are
 * typed and opens a confirmation dialog before anything is sent.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.baselib.widget.CommonEditText;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.dialog.CommonDialog2;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.DigitUtil;
import com.lordemex.xyty.common.utils.NavigationUtils;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.gee.Gee4Utils;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.vm.UnregisterVM;
import com.lordemex.xyty.user.utils.UserLoginUtils;

public class CsDetailEActivity extends SystemBarActivity {
    private TextView phoneTextView;
    private Button sendButton;
    private CommonTitleBar titleBar;
    private TextView authCodeTextView;
    private CommonEditText authCodeEditText;
    private UserLoginUtils loginUtils;
    /**
     * Phone number and area code of the logged-in user, filled in initVM; both appear in the
     * header text and are sent with each code request.
     */
    private String mobile;
    private String areaNo;
    private UnregisterVM unregisterVM;
    /**
     * Created once in initView; while set, code requests wait for its verify step, and it also
     * gets configuration changes and is destroyed with the activity.
     */
    private Gee4Utils gee4Utils;

    @Override
    protected void bindEvent() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                long currentTimeMillis = System.currentTimeMillis();
                // Debounce: a click less than 1000 ms after the last accepted one is dropped
                // without updating lastClickTime, so clicks at 5000 and 5600 ms keep only the
                // first; the first click passes because lastClickTime starts at 0.
                if (currentTimeMillis > (this.lastClickTime) && (currentTimeMillis - this.lastClickTime) < 1000) {
                    return;
                }
                this.lastClickTime = currentTimeMillis;
                // Without a network connection nothing is requested and a long toast is shown
                // instead.
                if (!NetWorkUtils.isConnected()) {
                    showToastMsgLong(AppUtils.getString(R.string.gx));
                    return;
                }
                // The code is never submitted straight from the button; it is read and sent only
                // from the dialog's sure() callback.
                CommonDialog2 confirmDialog = new CommonDialog2(CsDetailEActivity.this, "", AppUtils.getString(R.string.ni));
                confirmDialog.setSureOrCancelListener(new CommonDialog2.SureOrCancelListener() {
                    @Override
                    public void cancel() {
                        Dialog dialog = confirmDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void sure() {
                        Dialog dialog = confirmDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            // Dismisses first, then submits the current text of the code field;
                            // the outcome arrives later through unregisterResult.
                            unregisterVM.unregister(authCodeEditText.getText().toString());
                        }

                    }
                });
                confirmDialog.show();
                confirmDialog.setSureText(AppUtils.getString(R.string.y8));
            }
        });

        authCodeTextView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {

                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis > (this.lastClickTime) && (currentTimeMillis - this.lastClickTime) < 1000) {
                    return;
                }
                this.lastClickTime = currentTimeMillis;
                if (!NetWorkUtils.isConnected()) {
                    showToastMsgLong(AppUtils.getString(R.string.gx));
                    return;
                }

                // With the captcha helper present, the code request waits for its onSuccess
                // callback; the code is requested directly only when no helper exists.
                if (gee4Utils != null) {
                    gee4Utils.verify();
                } else {
                    unregisterVM.sendAuthCode(mobile, areaNo);
                }
            }
        });
        unregisterVM.sendCodeResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                if (stringLiveDataResult != null) {
                    if (stringLiveDataResult.isSuccess()) {
                        showToastMsgShort(AppUtils.getString(R.string.vi));
                        // The countdown gets the code button plus a new EditText that is not on
                        // screen, so the visible code input is not passed to it.
                        loginUtils.startCountDown(authCodeTextView, new EditText(CsDetailEActivity.this), getResources());
                    } else {
                        showToastMsgShort(stringLiveDataResult.getMessage());
                    }
                }
            }
        });
        unregisterVM.unregisterResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                if (stringLiveDataResult != null) {
                    if (stringLiveDataResult.isSuccess()) {
                        // logout() runs before the navigation to the MINE tab; a failure only
                        // shows the returned message.
                        unregisterVM.logout();
                        NavigationUtils.toMainTab(NavigationUtils.MainTab.MINE);
                    } else {
                        showToastMsgShort(stringLiveDataResult.getMessage());
                    }
                }
            }
        });

        authCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled state and opacity follow the same rule: six or more characters give an
                // enabled, fully opaque button, while five leave it disabled at alpha 0.5.
                sendButton.setEnabled(s != null && s.length() >= 6);
                if (s != null && s.length() >= 6) {
                    sendButton.setAlpha(1.0f);
                }else{
                    sendButton.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wrh;
    }

    @Override
    public void initVM() {
        unregisterVM = getViewModel(UnregisterVM.class);
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        // Both values go through DefaultV.emptyIfNull after the optional UserInfo read, which
        // covers a missing user as well as missing fields.
        mobile = DefaultV.emptyIfNull(mobile);
        areaNo = DefaultV.emptyIfNull(areaNo);
    }

    @Override
    protected void initView() {
        loginUtils = new UserLoginUtils();
        titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int leftImageButtonOrLeftTextView, String title) {

                // Only click value 2 closes the screen; other title bar clicks are ignored.
                if (leftImageButtonOrLeftTextView == 2) {
                    finish();
                }
            }
        });
        sendButton = findViewById(R.id.btSend);
        sendButton.setEnabled(false);
        authCodeTextView = findViewById(R.id.getAuthCode);
        authCodeEditText = findViewById(R.id.cetAuthCode);
        phoneTextView = findViewById(R.id.tv_phone);
        // Header is '+', the area number, a space and the masked mobile from DigitUtil.maskPhone;
        // for area 86 it starts with '+86 '.
        phoneTextView.setText("+" + areaNo + " " + DigitUtil.maskPhone(mobile));

        if (gee4Utils == null) {
            gee4Utils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    // While gee4Utils exists, this callback is the only path that requests the
                    // code; onFailed is empty, so a failed check sends no request.
                    unregisterVM.sendAuthCode(mobile, areaNo);
                }

                @Override
                public void onFailed(int code, String message) {

                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gee4Utils != null) {
            // Passed on to the captcha helper, which exists only after initView.
            gee4Utils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gee4Utils != null) {
            // Releases the captcha helper when the screen is destroyed.
            gee4Utils.destroy();
        }
    }
}
