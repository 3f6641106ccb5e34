/*
 * Runs the phone login screen. It has two modes, a verification-code mode and a password mode,
 * plus buttons for QQ, WeChat, Sina and Huawei sign-in. Input is checked locally first. Network
 * work is handed to UserLoginPresenter, and the screen reacts to the LiveData results that
 * presenter publishes. A Gee4Utils check can run before a code is sent or a password login starts,
 * and the isGeeVerifyPending flag tells its shared success callback which of the two to continue.
 * A successful login flows through handleLoginResult, then either the post-registration screen or
 * a one-key login, and ends in onLoginSuccess, which saves the user and closes the activity.
 */
package com.lordemex.xyty.user.ui.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dplib.updata.ThirdDataReturnManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.base.utils.ProhibitSpecialCharFilter;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.SimpleTextWatcher;
import com.lordemex.xyty.baselib.utils.ViewUtils;
import com.lordemex.xyty.baselib.web.WebActivity;
import com.lordemex.xyty.baselib.widget.CommonEditText;
import com.lordemex.xyty.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.lordemex.xyty.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.DomainCacheManager;
import com.lordemex.xyty.common.api.H5UrlConstant;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.dialog.CommonDialog;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.thirdparty.thirdAuth.AuthInfo;
import com.lordemex.xyty.common.thirdparty.thirdAuth.AuthListener;
import com.lordemex.xyty.common.thirdparty.thirdAuth.AuthProvider;
import com.lordemex.xyty.common.thirdparty.umeng.UmengUtil;
import com.lordemex.xyty.common.utils.FormatUtil;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.common.utils.OnSingleClickListener;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.utils.StringUtils;
import com.lordemex.xyty.gee.Gee4Utils;
import com.lordemex.xyty.hook.HookUtil;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.ThirdLoginData;
import com.lordemex.xyty.user.ui.account.activity.MMatSelActivity;
import com.lordemex.xyty.user.utils.ButtonUtils;
import com.lordemex.xyty.user.utils.UserLoginUtils;
import com.lordemex.xyty.xyty1.data.LoginParams;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Registered with ARouter under this path string, so navigation by that path opens this activity.
 */
@Route(path = "/USER/LoginRegisterActivity")
public class TrendingActivity extends SystemBarActivity {

    private ImageView backButton;
    TextView areaCodeText;
    private SlidingTabLayout loginTabLayout;
    private LinearLayout verifyCodeLayout;
    private RelativeLayout passwordLayout;
    CommonEditText phoneInput;
    private CommonEditText authCodeInput;
    private CommonEditText invitationCodeInput;
    TextView countryText;
    private TextView authCodeButton;
    private LoginPasswordEditTextWithoutLightLine passwordInput;
    private TextView forgetPasswordText;
    private Button loginButton;
    private TextView termsServiceText;
    private TextView privacyText;
    private CheckBox agreeCheckBox;
    private UserLoginUtils loginUtils;
    private ImageView qqIcon;
    private ImageView wechatIcon;
    private ImageView sinaIcon;
    private ImageView huaweiIcon;

    /**
     * Set from the phone field with spaces removed on each code request or submit, and read later
     * by requestLogin and the Gee4Utils success callback.
     */
    private String phoneNumber;
    /**
     * Captured only in password mode by submitLogin, so requestLogin sends whatever password was
     * last validated there.
     */
    private String password;
    private LoginParams loginParams;
    private UserLoginPresenter loginPresenter;

    private TextView phoneLoginTab;
    private TextView passwordLoginTab;
    /**
     * Chooses which field is validated, which field enables the login button and whether the code
     * button reacts; the tab listeners and the forget-password click set it.
     */
    private boolean isPasswordMode;

    private TextView errorText;

    private AuthProvider authProvider;

    /**
     * These four codes must stay final with literal values, because applyPhoneLengthFilter uses
     * them as switch case labels, which need compile-time constants.
     */
    private final String phoneCodePh = "63";
    private final String phoneCodeKh = "855";
    private final String phoneCodeMy = "60";
    private final String phoneCodeHk = "852";
    private CountryCodePickerPopWin countryPicker = null;
    /**
     * Passed to every phone validation and every presenter request; it starts as 86 until
     * something assigns another code.
     */
    String countryCode = "86";
    /**
     * Mirrors the agreement checkbox: the parent row toggles it, submitLogin resyncs it from the
     * checkbox, and clearInputs resets it to false.
     */
    private boolean agreed = true;

    private Gee4Utils gee4Utils;

    /**
     * Read from the "appointment" extra in initView; when true, onLoginSuccess also posts
     * KEY_APPOINTMENT_LOGIN_SUCCESS.
     */
    private boolean isAppointment = false;

    /**
     * Set from GO_USER_LOGIN_CHANNEL, defaulting to 0; a value of 1 makes the login-success
     * observer post KEY_INTENT_H5_ACTIVITIES, unless a third-party login succeeded.
     */
    private int loginChannel = 0; //跳转登录的渠道

    /**
     * Becomes true once thirdLoginResult reports success, and suppresses the H5 event for channel
     * 1.
     */
    private boolean isThirdLoginDone = false;
    /**
     * True while a Gee4Utils check was started by a password submit, so its success runs
     * requestLogin instead of sending a code.
     */
    private boolean isGeeVerifyPending = false;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if(intent !=null){
            // With no extra the channel stays 0, so no H5 event is posted after login.
            loginChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL",0);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.wf9;
    }

    @Override
    protected void initImmersionBar() {
        // Dark skin gets light status-bar text and a fixed navigation colour; any other skin uses
        // dark text and the base class's navigation colour.
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .navigationBarColor(com.lordemex.xyty.baselib.R.color.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {
        // loginParams is only set when the "params" extra really is a LoginParams; otherwise it
        // stays null, and null is what loginWithParams receives.
        loginPresenter = getViewModel(UserLoginPresenter.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable intentExtra = intent.getSerializableExtra("params");
            if (intentExtra instanceof LoginParams) {
                loginParams = (LoginParams) intentExtra;
            }
        }
    }

    @Override
    protected void initView() {
        // Created once; the same listener serves both the code-request path and the password-login
        // path.
        if (gee4Utils == null) {
            gee4Utils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    // The flag is cleared before requestLogin, so a later check started from the
                    // code button does not log in again.
                    if (isGeeVerifyPending) {
                        isGeeVerifyPending = false;
                        requestLogin();
                    } else {
                        // Same two steps as the no-Gee path in requestAuthCode: send the code,
                        // then start the button countdown through the shared loginUtils.
                        loginPresenter.sendAuthCode(phoneNumber, countryCode);
                        loginUtils.startCountDown(authCodeButton, phoneInput, getResources());
                    }
                }

                @Override
                public void onFailed(int type, String msg) {

                }
            });
        }
        UmengUtil.trackPageView(mContext, "", -1, "login");
        backButton = findViewById(R.id.ivPassBack);
        areaCodeText = findViewById(R.id.tvAreaCode);
        loginTabLayout = findViewById(R.id.tbLogin);
        verifyCodeLayout = findViewById(R.id.ll_verify_code);
        passwordLayout = findViewById(R.id.ryPassword);
        phoneInput = findViewById(R.id.cetInputPhone);
        authCodeInput = findViewById(R.id.cetAuthCode);
        invitationCodeInput = findViewById(R.id.cet_invitation_code);
        countryText = findViewById(R.id.tvCountry);
        authCodeButton = findViewById(R.id.getAuthCode);
        passwordInput = findViewById(R.id.etPass);
        forgetPasswordText = findViewById(R.id.tvForgetPassword);
        loginButton = findViewById(R.id.btLogin);
        termsServiceText = findViewById(R.id.tvTermsService);
        privacyText = findViewById(R.id.tvTermsPrivate);
        agreeCheckBox = findViewById(R.id.rbRead);
        errorText = findViewById(R.id.tv_error);
        // Must run after the tab layout and both input layouts are looked up, because it installs
        // listeners on loginTabLayout right away.
        initLoginTabs();
        // The picker reports the chosen country through LoginCountryCodeListener, which is given
        // this activity.
        countryPicker = new CountryCodePickerPopWin.Builder(this, new LoginCountryCodeListener(this)).build();
        View thirdLayout = findViewById(R.id.ll_third_layout);
        qqIcon = thirdLayout.findViewById(R.id.iv_qq_single);
        wechatIcon = thirdLayout.findViewById(R.id.iv_wechat_single);
        sinaIcon = thirdLayout.findViewById(R.id.iv_sina_single);
        huaweiIcon = thirdLayout.findViewById(R.id.iv_huawei_single);
        // Only the "F1" channel makes the Huawei icon visible; for other channels it keeps its
        // layout visibility.
        if (AppUtils.getChannel().equals("F1")){
            huaweiIcon.setVisibility(View.VISIBLE);
        }
        // Tells other observers that the login screen has opened; onPause posts the matching
        // finish event.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH",Boolean.class).post(true);
        Intent intent = getIntent();
        if(intent!=null){
            isAppointment = intent.getBooleanExtra("appointment",false);
        }
    }

    /**
     * Vibrates and checks the network first, and returns early when offline. Otherwise it strips
     * spaces from the phone text, so "138 0013 8000" becomes "13800138000", before validating it
     * against countryCode.
     */
    private void requestAuthCode() {
        VibratorManager.INSTANCE.vibrate();
        if (!NetWorkUtils.isConnected()) {
            showToastMsgLong(AppUtils.getString(R.string.nc));
            return;
        }
        errorText.setText("");
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (FormatUtil.isValidPhone(countryCode, phoneNumber)) {
            if (gee4Utils != null) {
                // Clearing the flag routes the Gee4Utils success callback to sending the code
                // rather than logging in.
                isGeeVerifyPending = false;
                gee4Utils.verify();
            } else {
                loginPresenter.sendAuthCode(phoneNumber, countryCode);
                loginUtils.startCountDown(authCodeButton, phoneInput, getResources());
            }
        } else {
            // An invalid number turns the phone text red and shows the error, and no request is
            // sent.
            phoneInput.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            errorText.setText(getString(R.string.y9));
        }
    }

    /**
     * Validation runs in order: agreement, phone, then the mode-specific secret. The first failure
     * shows a message and returns, and only a fully valid form reaches the network.
     */
    private void submitLogin() {
        errorText.setText("");
        // An unchecked agreement box blocks submit and forces agreed to false, so the later agreed
        // checks only pass when the box is checked.
        if (!agreeCheckBox.isChecked()) {
            ToastUtils.show(AppUtils.getString(R.string.l4));
            agreed = false;
            return;
        } else {
            agreed = true;
        }
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (FormatUtil.isValidPhone(countryCode, phoneNumber)) {
            if (isPasswordMode){
                password = passwordInput.getText().toString();
                // The password must be non-empty, at least 6 characters long, and pass
                // FormatUtil.isValidPassword. For example, "abc12" fails on length alone.
                if (TextUtils.isEmpty(password)
                        || password.length() < 6
                        || !FormatUtil.isValidPassword(password)) {
                    errorText.setText(getString(R.string.yx));
                    return;
                }
                if (agreed) {
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.show(getString(R.string.r8));
                        return;
                    }
                    // With Gee4Utils present, the login waits for its success callback; the flag
                    // marks this check as a login.
                    if (gee4Utils != null) {
                        gee4Utils.verify();
                        isGeeVerifyPending = true;
                    } else {
                        requestLogin();
                    }
                }
            }else {
                String authCode = authCodeInput.getText().toString();

                // A code made only of spaces counts as empty; a code that fails
                // FormatUtil.isValidAuthCode is also cleared from the field.
                if (TextUtils.isEmpty(authCode.trim())) {
                    errorText.setText(AppUtils.getString(R.string.la));
                    return;
                }
                if (!FormatUtil.isValidAuthCode(authCode)) {
                    errorText.setText(AppUtils.getString(R.string.n2));
                    authCodeInput.setText("");
                    return;
                }
                // The invitation code is optional. An empty field passes; otherwise its length
                // must be 4 to 10, so "ABC" (3) and an 11-character code are both rejected.
                if (!TextUtils.isEmpty(invitationCodeInput.getText())&& (invitationCodeInput.getText().length()>10 || invitationCodeInput.getText().length() < 4)){
                    errorText.setText(AppUtils.getString(R.string.lv));
                    return;
                }
                if (agreed) {
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.show(getString(R.string.r8));
                        return;
                    }
                    // The code-mode login skips the Gee4Utils check and sends the current
                    // invitation text along with loginParams.
                    showDialogLoading(getString(R.string.y2));
                    loginPresenter.loginWithParams(phoneNumber, authCode, countryCode,loginParams,invitationCodeInput.getText().toString());
                }
            }
        } else {
            phoneInput.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            errorText.setText(getString(R.string.y9));
        }
    }

    /**
     * Enabled state and text colour change together, so a disabled button shows the dimmed skin
     * colour.
     */
    private void setAuthCodeEnabled(boolean enabled) {
        if (enabled) {
            authCodeButton.setEnabled(true);
            authCodeButton.setTextColor(SkinCompatResources.c(this, R.color.white));
        } else {
            authCodeButton.setEnabled(false);
            authCodeButton.setTextColor(SkinCompatResources.c(this, R.color.skin_a8a6a3_66ffffff));
        }

    }

    @Override
    protected void bindEvent() {
        // Assigned here; requestAuthCode, the Gee4Utils callback and resetLoginState all use it,
        // so it must be set before any code request.
        loginUtils = UserLoginUtils.Companion.getInstance();
        ViewUtils.INSTANCE.expandTouchArea(backButton);
        backButton.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        countryText.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        termsServiceText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        huaweiIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        sinaIcon.setOnClickListener(this);
        setAuthCodeEnabled(true);
        // Tapping the row around the checkbox flips agreed and pushes the new value onto the
        // checkbox.
        findView(R.id.rbReadParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreeCheckBox.setChecked(agreed);
            }
        });
        // Reformats the phone text on each change, and validates only once FormatUtil reports the
        // number complete for countryCode. A partial number therefore never shows the
        // invalid-number error; it is shown in white with the error cleared.
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                FormatUtil.formatPhoneInput(phoneInput,s,start,before);

                if (FormatUtil.isPhoneComplete(countryCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    if (!FormatUtil.isValidPhone(countryCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                        phoneInput.setTextColor(SkinCompatResources.c(mContext, R.color.color_ff5d5d));
                        errorText.setText(AppUtils.getString(R.string.y0));
                    } else {
                        phoneInput.setTextColor(SkinCompatResources.c(mContext, R.color.white));
                        errorText.setText("");
                    }
                } else {
                    phoneInput.setTextColor(SkinCompatResources.c(mContext, R.color.white));
                    errorText.setText("");
                }
                updateLoginButtonState();
            }
        });
        authCodeInput.setTextColor(SkinCompatResources.c(mContext, R.color.white));
        // The code field is filtered with a limit of 6 and the password field with 12, both
        // through ProhibitSpecialCharFilter.
        authCodeInput.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        authCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int i, int i1, int i2) {
                updateAuthCodeButton();
                updateLoginButtonState();
            }
        });

        passwordInput.setTextColor(SkinCompatResources.c(mContext, R.color.white));
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int i, int i1, int i2) {
                updateAuthCodeButton();
                updateLoginButtonState();
            }
        });
        passwordInput.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(12)});
        // Closes the screen only when the posted value is true.
        LiveEventBus.get("LOGIN_FINISH", Boolean.class)
                .observe(this, aBoolean -> finishOnLoginFinish(aBoolean));

        // Any login success posted on this key closes the screen, including the post from
        // onLoginSuccess and from a finishing usernameLoginResult.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userInfo -> {
                    if (loginChannel == 1&&!isThirdLoginDone){
                        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(true);
                    }
                    finish();
                });

        // WeChat results arrive as an event rather than through onActivityResult; they are
        // forwarded only when the current provider was created for platform 7.
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // 7 is the WeChat platform
                if (authProvider != null && authProvider.getPlatform() == 7) {
                    authProvider.handleIntent(intent);
                }
            }
        });

        // On success, a bound account goes straight to loginWithThirdParty. An unbound one opens
        // SubscriptionActivity for a result, which comes back through onActivityResult. Failure
        // only shows a toast and tracks code -100.
        loginPresenter.thirdLoginResult.observe(this, new Observer<LiveDataResult<ThirdLoginData>>() {
            @Override
            public void onChanged(LiveDataResult<ThirdLoginData> result) {
                hideDialogLoading();
                if (result.isSuccess()) {
                    ThirdLoginData information = result.getData();
                    isThirdLoginDone = true;
                    UmengUtil.trackEvent(mContext, "AJ_login", AppUtils.getString(R.string.l2), AppUtils.getString(R.string.l9), 200);
                    if (information.isIsBind()) {
                        loginPresenter.loginWithThirdParty(information);
                    } else {
                        SubscriptionActivity.launchForResult(TrendingActivity.this, information);
                    }
                } else {
                    showToastMsgShort(AppUtils.getString(R.string.lo));
                    UmengUtil.trackEvent(mContext, "AJ_login", AppUtils.getString(R.string.l2), AppUtils.getString(R.string.lo), -100);
                }
            }
        });

        // A failed code request clears the code field, restores the button label and cancels the
        // countdown through resetLoginState, then shows the server message or a default one.
        loginPresenter.authCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                resetLoginState();
                ToastUtils.show(TextUtils.isEmpty(msg) ? "网络开了小差,连接失败~" : msg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show("验证码发送成功！");
            }
        });

        // Error handling recovers the failed request's phone, password, area code and params from
        // the map returned by getCurrentErrorTag. It passes them to handleLoginError with type 1,
        // so a confirmed retry uses loginInternal. A bad cast is caught, and the failure is
        // tracked either way.
        loginPresenter.passwordLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int errorCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                Object currentErrorTag = getCurrentErrorTag();
                if (currentErrorTag instanceof Map) {
                    try {
                        Map mapTag = (Map) currentErrorTag;
                        String phoneNumber = (String) mapTag.get("KEY_PHONE_NUM");
                        String passWord = (String) mapTag.get("KEY_PASSWORD");
                        String areaNo = (String) mapTag.get("KEY_AREA_NO");
                        LoginParams params = (LoginParams) mapTag.get("KEY_LOGIN_PARAMS");
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtils.getString(R.string.vv);
                        }
                        handleLoginError(1, phoneNumber, passWord, areaNo, params, errorCode, msg);
                    } catch (Exception e0) {
                        e0.printStackTrace();
                    }
                }
                UmengUtil.trackEvent(getContext(), "AJ_login", AppUtils.getString(R.string.lx), msg, errorCode);
            }

            // A result with no data is ignored. The token is saved only when non-empty, before
            // handleLoginResult continues the flow.
            @Override
            public void onSuccess(UserInfo data) {
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getToken())) {
                    LoginManager.saveToken(data.getToken());//保存token
                }
                handleLoginResult(data);
                ThirdDataReturnManager.report(TrendingActivity.this,
                        DomainCacheManager.getInstance().getDomain(), BaseHttpApi.getHeadMap(),
                        BaseHttpApi.getAppChannelValue());
            }
        });
        // requestLogin calls loginByUsername, so password-mode logins report here. The error tag
        // uses KEY_USERNAME, and retries go through type 0 with null params.
        loginPresenter.usernameLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int errorCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                Object o = getCurrentErrorTag();
                if (o instanceof Map) {
                    try {
                        Map map = (Map) o;
                        String username = (String) map.get("KEY_USERNAME");
                        String passWord = (String) map.get("KEY_PASSWORD");
                        String areaNo = (String) map.get("KEY_AREA_NO");
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtils.getString(R.string.vv);
                        }
                        handleLoginError(0, username, passWord, areaNo, null, errorCode, msg);
                    } catch (Exception e0) {
                        e0.printStackTrace();
                    }
                }
                UmengUtil.trackEvent(getContext(), "AJ_login", AppUtils.getString(R.string.l6), msg, errorCode);
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data == null) {
                    return;
                }
                // If the screen is already finishing, the user is still saved and the success
                // event is posted, so other screens learn about the login.
                if (!isFinishing()) {
                    handleLoginResult(data);
                    UmengUtil.trackEvent(getContext(), "AJ_login", AppUtils.getString(R.string.l6), AppUtils.getString(R.string.l9), 200);
                } else {
                    LoginManager.saveUserInfo(data);
                    LiveEventBus.get("KEY_UserLoginSuccess").post(data);
                }
            }
        });
        // This is the last step for an existing user: handleLoginResult starts loginOneKey and its
        // success reaches onLoginSuccess. Any error shows the message and closes the screen.
        loginPresenter.oneKeyLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(msg);
                hideDialogLoading();
                finish();
            }

            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    onLoginSuccess(data);
                }
            }
        });

        // A bind result saves its token when present and then goes through handleLoginResult like
        // a normal login; the outcome is logged under the "0xAuth/hw" tag.
        loginPresenter.thirdBindResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int errorCode, String msg) {
                showToastMsgShort(msg);
                Logan.k("0xAuth/hw", AppUtils.getString(R.string.lo));

            }

            @Override
            public void onSuccess(UserInfo data) {
                if (!TextUtils.isEmpty(data.getToken())) {
                    LoginManager.saveToken(data.getToken());//保存token
                }
                Logan.k("0xAuth/hw", AppUtils.getString(R.string.l9));
                handleLoginResult(data);
            }
        });
        HookUtil.hookOnClickListener(authCodeButton);
        HookUtil.hookOnClickListener(loginButton);
    }


    /**
     * Saves the user and calls logout on the presenter. A result whose isRes is "1" is treated as
     * a new registration: the code field is cleared, onRegisterSuccess runs after 1 second, and a
     * stored SP_CHANNEL_NUM triggers loginByDevice with the uid. Every other result shows loading
     * and starts loginOneKey, whose result drives oneKeyLoginResult.
     */
    public void handleLoginResult(UserInfo data) {
        LoginManager.saveUserInfo(data);
        loginPresenter.logout();

        if (data.getIsRes() != null && data.getIsRes().equals("1")) {
            authCodeInput.setText("");
            handler.postDelayed(() -> onRegisterSuccess(data), 1000L);

            String channelNumberStr = SpUtil.getString("SP_CHANNEL_NUM");
            if (!TextUtils.isEmpty(channelNumberStr)) {
                loginPresenter.loginByDevice(channelNumberStr, String.valueOf(data.getUid()));
            }
        } else {
            UmengUtil.trackEvent(mContext, "AJ_login", AppUtils.getString(R.string.lx), AppUtils.getString(R.string.l9), 200);
            showDialogLoading(AppUtils.getString(R.string.vj));
            loginPresenter.loginOneKey();
        }
    }

    /**
     * Error code 132007 opens a confirm dialog instead of showing the error. Confirming repeats
     * the same login with the extra flag set to true: errorType 0 retries by username, and 1
     * retries by phone with the current invitation code. Any other code clears both secret fields
     * and shows msg, or a default message when msg is empty.
     */
    protected void handleLoginError(int errorType, String phoneNumber, String passWord, String areaNo, LoginParams loginParams, int errorCode, String msg) {
        String strMsg = TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.v9) : msg;
        hideDialogLoading();
        if (errorCode == 132007) {
            final CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString(R.string.lg));
            commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }

                @Override
                public void sure() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                    if (errorType == 0) {
                        showDialogLoading(getString(R.string.y2));
                        loginPresenter.loginByUsernameInternal(phoneNumber, passWord, areaNo, true);
                    } else if (errorType == 1) {
                        showDialogLoading(getString(R.string.y2));
                        loginPresenter.loginInternal(phoneNumber, passWord, areaNo, loginParams, true,invitationCodeInput.getText().toString());
                    }
                }
            });
            commonDialog.show();
            commonDialog.setSureText(AppUtils.getString(R.string.ls));
            commonDialog.setCancelText(AppUtils.getString(R.string.lb));
        } else {
            authCodeInput.setText("");
            passwordInput.setText("");
            errorText.setText(strMsg);
        }
    }

    /**
     * The button is enabled only when the phone and the secret for the current mode are both
     * non-blank after trimming.
     */
    private void updateLoginButtonState() {
        if (isPasswordMode) {
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) || TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) || TextUtils.isEmpty(authCodeInput.getText().toString().trim())) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        }

    }

    /**
     * Acts only in code mode with a non-empty phone. A button tag of "1" disables the button,
     * while no tag or any other tag enables it.
     */
    private void updateAuthCodeButton() {
        if (!StringUtils.isEmpty(phoneInput.getText().toString().trim()) && !isPasswordMode) {
            if (authCodeButton.getTag() == null) {
                setAuthCodeEnabled(true);
            } else {
                if (authCodeButton.getTag() == "1") {
                    setAuthCodeEnabled(false);
                } else {
                    setAuthCodeEnabled(true);
                }
            }
        }
    }

    /**
     * With an empty phone field the button's enabled state is left as it is; otherwise it is
     * re-enabled. The label and countdown are reset in both cases.
     */
    public void resetLoginState() {
        authCodeInput.setText("");
        if (StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
        } else {
            setAuthCodeEnabled(true);
        }
        authCodeButton.setText(getString(R.string.cb));
        loginUtils.cancelCountDown();
    }


    /**
     * The phone tab works as a toggle: while its text reads "密码登陆" a tap switches to password mode
     * and swaps the two labels. Otherwise the tap switches back to code mode, and only that
     * direction vibrates and clears inputs.
     */
    private void initLoginTabs() {
        phoneLoginTab = findView(R.id.tv_phone_logn);
        passwordLoginTab = findView(R.id.tv_password_login);
        phoneLoginTab.setSelected(true);
        passwordLoginTab.setSelected(false);
        phoneLoginTab.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (phoneLoginTab.getText().toString().equals("密码登陆")) {
                    phoneLoginTab.setText("手机号登陆");
                    passwordLoginTab.setText("密码登陆");
                    phoneLoginTab.setSelected(false);
                    passwordLoginTab.setSelected(true);
                    isPasswordMode = true;
                    verifyCodeLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                } else {
                    passwordLoginTab.setText("手机号登陆");
                    phoneLoginTab.setText("密码登陆");
                    phoneLoginTab.setSelected(true);
                    passwordLoginTab.setSelected(false);
                    VibratorManager.INSTANCE.vibrate();
                    clearInputs();
                    isPasswordMode = false;
                    verifyCodeLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);

                }

            }
        });

        // Select and reselect do the same work, except that reselect also vibrates. Position 0 is
        // code mode and 1 is password mode; any other position only clears inputs.
        loginTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                clearInputs();
                if (position == 0) {
                    isPasswordMode = false;
                    verifyCodeLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);

                } else if (position == 1) {
                    isPasswordMode = true;
                    verifyCodeLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                VibratorManager.INSTANCE.vibrate();
                clearInputs();
                if (position == 0) {
                    isPasswordMode = false;
                    verifyCodeLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    isPasswordMode = true;
                    verifyCodeLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        VibratorManager.INSTANCE.bindTabLayout(loginTabLayout);
    }

    /**
     * Also unchecks the agreement, so after any mode switch the user must tick it again before
     * submit passes.
     */
    final void clearInputs() {

        errorText.setText("");
        authCodeInput.setText("");
        passwordInput.setText("");
        agreeCheckBox.setChecked(false);
        agreed = false;

    }

    private void openPrivacyPolicy() {
        WebActivity.start(mContext, H5UrlConstant.getPrivacyPolicyUrl(), AppUtils.getString(R.string.ln), true, 0);

    }

    private void openTermsOfService() {
        WebActivity.start(mContext, H5UrlConstant.getServiceAgreementUrl(), AppUtils.getString(R.string.lj), true, 0);
    }

    /**
     * Replaces every filter on the phone field with a single length cap: 13 for 86 and 63, 10 for
     * 855 and 852, 12 for 60, and 22 for other codes. The cap counts every character in the field,
     * including any spaces.
     */
    final void applyPhoneLengthFilter(String countryCode) {
        switch (countryCode) {
            case "86":
            case phoneCodePh:
                this.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case phoneCodeKh:
            case phoneCodeHk:
                this.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case phoneCodeMy:
                this.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                this.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }


    /**
     * Hides loading only while the screen is still alive, then tracks the registration and opens
     * MMatSelActivity with the user and current country code.
     */
    private void onRegisterSuccess(UserInfo data) {
        if (!isFinishing()) {
            hideDialogLoading();
        }
        UmengUtil.trackRegister(mContext);
        UmengUtil.trackEvent(mContext, "AJ_register", AppUtils.getString(R.string.cl), AppUtils.getString(R.string.lz),200);
        MMatSelActivity.start(this, data, countryCode);
    }

    /**
     * Sends the phone number as the username, using the values stored by submitLogin; the result
     * arrives in usernameLoginResult.
     */
    private void requestLogin() {
        showDialogLoading(getString(R.string.y2));
        this.loginPresenter.loginByUsername(this.phoneNumber, this.password, this.countryCode);
    }

    private void finishOnLoginFinish(Boolean bool) {
        if (bool) {
            finish();
        }
    }

    /**
     * Each call builds a new provider and replaces the field, which the WeChat event and
     * onActivityResult use to forward auth intents. Failure or cancel hides loading; success
     * passes the auth info to the presenter, whose answer arrives in thirdLoginResult.
     */
    private void thirdPartyLogin(int type) {
        showDialogLoading(getString(R.string.y2));
        authProvider = new AuthProvider(this, type, new AuthListener() {
            @Override
            public void onAuthFailed(int platform, int failCode, String failMsg) {
                hideDialogLoading();
                if (TextUtils.isEmpty(failMsg)) {
                    failMsg = AppUtils.getString(R.string.l1);
                }
                showToastMsgShort(failMsg);
            }

            @Override
            public void onAuthCancel(int platform) {
                hideDialogLoading();
            }

            @Override
            public void onAuthSuccess(int platform, AuthInfo authInfo) {
                loginPresenter.loginWithThirdAuth(authInfo, platform);
            }
        });
        authProvider.authorize();
    }

    /**
     * Stamps the chosen area code onto the user before saving, clears the expired-login flag and
     * broadcasts the login and avatar. The 2-second delayed finish covers the case where the
     * KEY_UserLoginSuccess observer has not already closed the screen.
     */
    public void onLoginSuccess(UserInfo data) {
        data.setAreaNo(countryCode);
        LoginManager.saveUserInfo(data);
        LoginManager.setLoginExpired(false);
        LiveEventBus.get("KEY_UserLoginSuccess").post(data);
        LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());
        if(isAppointment){
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }
        handler.postDelayed(this::finishSafely, 2000L);
    }

    /**
     * Skips the dialog and finish when the activity is already finishing, so a second finish path
     * does nothing.
     */
    private void finishSafely() {
        if (!isFinishing()) {
            hideDialogLoading();
            finish();
        }
    }

    /**
     * Built with the looper of the thread constructing the activity; it carries the 1-second
     * registration step and the 2-second finish.
     */
    Handler handler = new Handler();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10087 forwards the intent to the current auth provider. 1122 with RESULT_OK
        // continues login with the returned UserInfo, or ignores a result with no data. 1100 with
        // RESULT_OK closes the screen.
        if (requestCode == 10087) {
            if (authProvider != null) {
                authProvider.handleIntent(data);
            }
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Parcelable backData = data.getParcelableExtra("bind_data_return");
            if (backData instanceof UserInfo) {
                handleLoginResult((UserInfo) backData);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1100) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the Gee4Utils helper so it can adjust its own UI.
        if (gee4Utils != null) {
            gee4Utils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted only when the activity is really finishing, pairing with the launch event from
        // initView.
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy; then pending delayed tasks are dropped so
        // onRegisterSuccess or finishSafely cannot run afterwards.
        loginTabLayout.setOnTabSelectListener(null);
        super.onDestroy();
        loginPresenter = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (gee4Utils != null) {
            gee4Utils.destroy();
        }

    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();

        // Repeated taps on the same view within ButtonUtils' interval are ignored.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }

        if (id == R.id.ivPassBack) {
            onBackPressed();
        } else if (id == R.id.tvAreaCode) {
            countryPicker.showPopWin(this);
        } else if (id == R.id.tvCountry) {
            countryPicker.showPopWin(this);
        } else if (id == R.id.getAuthCode) {
            requestAuthCode();

        } else if (id == R.id.tvTermsService) {
            openTermsOfService();
        } else if (id == R.id.tvTermsPrivate) {
            openPrivacyPolicy();
        } else if (id == R.id.btLogin) {
            VibratorManager.INSTANCE.vibrate();
            submitLogin();
        } else if (id == R.id.tvForgetPassword) {

            // Forget password keeps the user on this screen: it relabels the tabs, switches to
            // code mode, clears inputs and renames the login button, instead of opening another
            // page.
            passwordLoginTab.setText("忘记密码");
            phoneLoginTab.setText("密码登陆");
            phoneLoginTab.setTypeface(phoneLoginTab.getTypeface(), Typeface.BOLD);
            passwordLoginTab.setTypeface(passwordLoginTab.getTypeface(), Typeface.NORMAL);
            phoneLoginTab.setSelected(true);
            passwordLoginTab.setSelected(false);
            VibratorManager.INSTANCE.vibrate();
            clearInputs();
            isPasswordMode = false;
            verifyCodeLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
            loginButton.setText("一键登陆");

        } else if (id == R.id.iv_qq_single) {
            // Each icon maps to its platform number: QQ 8, Huawei 9, Sina 10 and WeChat 7, the
            // value the WeChat event observer checks.
            thirdPartyLogin(8);
        } else if (id == R.id.iv_huawei_single) {
            thirdPartyLogin(9);

        } else if (id == R.id.iv_sina_single) {
            thirdPartyLogin(10);

        } else if (id == R.id.iv_wechat_single) {
            thirdPartyLogin(7);

        }
    }
}
