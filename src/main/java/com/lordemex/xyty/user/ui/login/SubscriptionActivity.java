/*
 * Runs the screen where a user who signed in through a third party binds a phone number, then
 * returns the resulting UserInfo to the caller. The launcher passes a ThirdLoginData extra, which
 * getIntentData reads. initView and initVM set up the views, the captcha helper and
 * ThirdBindPhoneVM, and bindEvent wires listeners and observers that depend on all of those.
 * Requesting a code goes through the captcha helper when present, and the phone number is stored
 * in a field that the helper's success callback reads later. Binding validates the input, shows a
 * loading dialog and waits on bindResult, whose observer hides the dialog and either finishes with
 * RESULT_OK or shows the error.
 */
package com.lordemex.xyty.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.player.util.ToastUtils;
import com.lordemex.xyty.base.utils.ProhibitSpecialCharFilter;
import com.lordemex.xyty.baselib.data.UserAreaNo;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.SimpleTextWatcher;
import com.lordemex.xyty.baselib.widget.CommonEditText;
import com.lordemex.xyty.baselib.widget.FinishImageView;
import com.lordemex.xyty.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.utils.FormatUtil;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.common.utils.StringUtils;
import com.lordemex.xyty.gee.Gee4Utils;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.ThirdLoginData;
import com.lordemex.xyty.user.ui.presenter.ThirdBindPhoneVM;
import com.lordemex.xyty.user.utils.ButtonUtils;
import com.lordemex.xyty.user.utils.UserLoginUtils;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class SubscriptionActivity extends SystemBarActivity {

    private LinearLayout areaCodeLayout;
    private TextView countryNameView;
    private TextView areaCodeView;
    private CommonEditText phoneInput;
    private CommonEditText authCodeInput;
    private TextView authCodeButton;
    private TextView bindButton;

    /**
     * Area codes compared in applyPhoneLengthFilter. As final fields set from literals they are
     * constants, which the switch case labels require.
     */
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";

    private CountryCodePickerPopWin countryPicker = null;
    /**
     * Starts at "86" and is replaced by the picked country's code. Both code requests and binding
     * send it.
     */
    private String areaCode = "86";
    /**
     * Last phone number sent for a code, stripped of spaces. It is kept in a field so the captcha
     * success callback can reuse it.
     */
    private String phoneNumber;
    private Handler handler = new Handler();

    private UserLoginUtils userLoginUtils;
    private ThirdLoginData thirdLoginData;
    private ThirdBindPhoneVM thirdBindViewModel;
    private Gee4Utils geeUtils;
    private FinishImageView backButton;

    private void clearAuthCodeInput() {
        authCodeInput.setText("");
    }

    /**
     * Sets the maximum character count of the phone field for the picked code: for example "60"
     * gives 12, and an unlisted code such as "1" gives 22. setFilters replaces any earlier
     * filters. The limit counts the raw field text, which can hold spaces, since readers strip
     * them before validating.
     */
    private void applyPhoneLengthFilter(String code) {
        switch (code) {
            case hongKongCode:
            case cambodiaCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case malaysiaCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "86":
            case philippinesCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            default:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Enables the bind button only when both the phone field and the code field hold something
     * other than whitespace. Called from both text watchers.
     */
    private void updateBindButtonState() {
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())
                || TextUtils.isEmpty(authCodeInput.getText().toString().trim())) {
            bindButton.setEnabled(false);
        } else {
            bindButton.setEnabled(true);
        }
    }

    /**
     * Builds the country picker once; taps outside it do not close it.
     */
    private void initCountryPicker() {
        countryPicker = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo state) {
                // The picked state code becomes a string, then drives the length limit and the
                // "+code" label.
                areaCode = "" + state.getStateCode();
                applyPhoneLengthFilter(areaCode);
                countryNameView.setText(state.getZhName());
                areaCodeView.setText("+" + areaCode);
                // Both fields are cleared because a number typed for the old area code may not fit
                // the new one's rules.
                phoneInput.setText("");
                clearAuthCodeInput();
            }
        }).setCancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_cb9a66))
                .setConfirmText(getString(R.string.ru))
                .setCancelText(getString(R.string.ri))
                .setOutsideCancelable(false)
                .build();
    }

    /**
     * Checks run in order, and each failure stops with a toast: phone format for the current area
     * code (turns the text red), non-blank code, code format (clears the field), then network.
     * Only after all pass is the loading dialog shown; the bindResult observer in bindEvent hides
     * it.
     */
    private void bindPhone() {
        String phone = phoneInput.getText().toString().replace(" ", "");
        if (!FormatUtil.isValidPhone(areaCode, phone)) {
            phoneInput.setTextColor(Color.parseColor("#e8546d"));
            showToastMsgShort(getString(R.string.y9));
            return;
        }
        String authCode = authCodeInput.getText().toString();
        if (TextUtils.isEmpty(authCode.trim())) {
            showToastMsgShort(AppUtils.getString(R.string.la));
            return;
        }
        if (!FormatUtil.isValidAuthCode(authCode)) {
            showToastMsgShort(AppUtils.getString(R.string.n2));
            authCodeInput.setText("");
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.r8));
            return;
        }
        showDialogLoading(getString(R.string.y2));
        thirdBindViewModel.bindPhone(phone, authCode, areaCode, thirdLoginData);
    }

    /**
     * Returns the bound user under "bind_data_return" with RESULT_OK, the reply to the request
     * started by launchForResult.
     */
    public void finishWithUserInfo(UserInfo userInfo) {
        Intent intent = new Intent();
        intent.putExtra("bind_data_return", userInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Network is checked before the phone, so when offline the network toast appears even for a
     * bad number.
     */
    private void requestAuthCode() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgLong(AppUtils.getString(R.string.nc));
            return;
        }
        // Stored in the field rather than a local because the captcha success callback in initView
        // sends the code to it.
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (!FormatUtil.isValidPhone(areaCode, phoneNumber)) {
            phoneInput.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            showToastMsgShort(getString(R.string.y9));
            return;
        }
        // geeUtils is built in initView, so the direct send in the else branch runs only if that
        // has not happened.
        if (geeUtils != null) {
            geeUtils.verify();
        } else {
            thirdBindViewModel.sendAuthCode(phoneNumber, areaCode);
            userLoginUtils.startCountDown(authCodeButton, phoneInput, getResources());
        }
    }

    /**
     * Toggles enabled state, text color and background together, so the button looks disabled
     * whenever it cannot be pressed.
     */
    private void setAuthCodeButtonState(boolean enabled) {
        if (enabled) {
            authCodeButton.setEnabled(true);
            authCodeButton.setTextColor(ContextCompat.getColor(this, R.color.color_49b7fe));
            authCodeButton.setBackgroundResource(R.drawable.wh7);
        } else {
            authCodeButton.setEnabled(false);
            authCodeButton.setTextColor(ContextCompat.getColor(this, R.color.skin_a8a6a3_66ffffff));
            authCodeButton.setBackgroundResource(R.drawable.whp);
        }
    }

    /**
     * Does nothing while the phone field is blank. Otherwise a tag of "1" disables the button, and
     * no tag or any other tag enables it. Called on each change to the code field.
     */
    private void refreshAuthCodeButton() {
        if (!StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
            if (authCodeButton.getTag() == null) {
                setAuthCodeButtonState(true);
            } else if (authCodeButton.getTag() == "1") {
                setAuthCodeButtonState(false);
            } else {
                setAuthCodeButtonState(true);
            }
        }
    }

    /**
     * Starts this screen with request code 1122 and the data under "third_login_return", the key
     * getIntentData reads.
     */
    public static void launchForResult(Activity activity, ThirdLoginData data) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("third_login_return", data);
        activity.startActivityForResult(intent, 1122);
    }

    /**
     * Relies on initView and initVM having set the views, geeUtils and thirdBindViewModel, since
     * the listeners and observers registered here dereference them.
     */
    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        areaCodeLayout.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        setAuthCodeButtonState(true);

        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Formats the text first, then validates the space-stripped number once it is
                // complete for the area code. A complete but invalid number turns red with a
                // toast; anything else goes back to the normal color.
                FormatUtil.formatPhoneInput(phoneInput, s, start, before);
                if (FormatUtil.isPhoneComplete(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    if (!FormatUtil.isValidPhone(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                        phoneInput.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        showToastMsgShort(AppUtils.getString(R.string.y0));
                    } else {
                        phoneInput.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                        showToastMsgShort("");
                    }
                } else {
                    phoneInput.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                    showToastMsgShort("");
                }
                updateBindButtonState();
            }
        });

        // The only filter set on the code field, with 6 passed to ProhibitSpecialCharFilter.
        authCodeInput.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        authCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                refreshAuthCodeButton();
                updateBindButtonState();
            }
        });

        thirdBindViewModel.bindResult.observe(this, new Observer<LiveDataResult<UserInfo>>() {
            @Override
            public void onChanged(LiveDataResult<UserInfo> result) {
                // Hides the dialog shown by bindPhone on both success and failure.
                hideDialogLoading();
                if (result.isSuccess()) {
                    finishWithUserInfo(result.getData());
                } else {
                    showToastMsgShort(result.getErrorMsg());
                }
            }
        });

        // Reports the outcome of either code request path, direct or after the captcha.
        thirdBindViewModel.authCodeResult.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                if (result.isSuccess()) {
                    showToastMsgShort(AppUtils.getString(R.string.vi));
                } else {
                    showToastMsgShort(result.getErrorMsg());
                }
            }
        });
    }

    /**
     * Closes the screen with a toast when the extra is missing or is not a ThirdLoginData, since
     * binding sends thirdLoginData to the view model.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() == null) {
            return;
        }
        Serializable extra = getIntent().getSerializableExtra("third_login_return");
        if (extra != null && extra instanceof ThirdLoginData) {
            thirdLoginData = (ThirdLoginData) extra;
        } else {
            showToastMsgShort(AppUtils.getString(R.string.l8));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrk;
    }

    @Override
    protected void initData() {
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
    public void initVM() {
        thirdBindViewModel = getViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    protected void initView() {
        // Created before the views are looked up. Its success callback sends a code to phoneNumber
        // and starts the button countdown; a failure does nothing here.
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                thirdBindViewModel.sendAuthCode(phoneNumber, areaCode);
                userLoginUtils.startCountDown(authCodeButton, phoneInput, getResources());
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
        View titleBar = (ConstraintLayout) findViewById(R.id.titlebar_new);
        TextView title = titleBar.findViewById(R.id.titlebar_title);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 18sp.
        title.setTextSize(2, 18.0f);
        title.setTextColor(ContextCompat.getColor(this, R.color.black));
        title.setText(AppUtils.getString(R.string.l_));
        backButton = titleBar.findViewById(R.id.titlebar_back);
        areaCodeLayout = findViewById(R.id.lyAreaCode);
        countryNameView = findViewById(R.id.tvCountry);
        areaCodeView = findViewById(R.id.tvAreaCode);
        phoneInput = findViewById(R.id.cetInputPhone);
        authCodeInput = findViewById(R.id.cetAuthCode);
        authCodeButton = findViewById(R.id.getAuthCode);
        bindButton = findViewById(R.id.tv_third_bind_phone);
        initCountryPicker();
    }

    /**
     * Forwards configuration changes to the captcha helper while it exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Drops any pending Handler messages and releases the captcha helper when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();
        // Ignores a repeat tap on the same view id that ButtonUtils judges too quick.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }
        // The area code row opens the country code picker
        if (id == R.id.lyAreaCode) {
            countryPicker.showPopWin(this);
        } else {
            if (id == R.id.getAuthCode) {
                requestAuthCode();
            } else if (id == R.id.titlebar_back) {
                finish();
            } else if (id == R.id.tv_third_bind_phone) {
                bindPhone();
            }
        }
    }
}
