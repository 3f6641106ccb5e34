/*
 * Collects a bank card binding form (a bank picked from a fetched list, card number, name, ID card
 * number and a six-character code requested for the logged-in phone) and submits it through
 * BindBankCardVM. Views are looked up in initView and the view model is created in initVM.
 * initData then shows the formatted phone and prefetches the bank list, and bindEvent wires the
 * listeners and observers. A code request goes through the Gee4Utils verifier before the view
 * model call. Each of the three LiveData results drives the UI: the bank list feeds the dialog,
 * the code result restyles the code button, and the bind result ends the screen.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.helper.span.TextSpanHelper;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.RegexUtils;
import com.lordemex.xyty.baselib.widget.AnimationEditText;
import com.lordemex.xyty.baselib.widget.CommonEditText;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.BankCardUtil;
import com.lordemex.xyty.common.utils.NetWorkUtils;
import com.lordemex.xyty.common.utils.StringUtils;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.gee.Gee4Utils;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.WdAccountReqBody;
import com.lordemex.xyty.user.ui.account.activity.vm.BindBankCardVM;
import com.lordemex.xyty.user.utils.UserLoginUtils;
import com.lordemex.xyty.user.widget.WdBindBankCardDialog;

import java.util.ArrayList;
import java.util.List;

public class ContactSupportActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;

    private TextView selectedCardText;
    private AnimationEditText cardNumberEdit;
    private AnimationEditText nameEdit;
    private AnimationEditText idCardEdit;
    private CommonEditText spendCodeEdit;
    private TextView authCodeButton;
    private TextView phoneText;
    private TextView bindButton;
    /**
     * Bank names from the last successful non-empty list response; the dialog shows this list, and
     * whether it is empty decides if a tap on the picker fetches first.
     */
    private List<String> bankCards = new ArrayList<>();
    private WdBindBankCardDialog bankCardDialog;
    /**
     * Set when the picker is tapped while bankCards is empty, so the list observer opens the
     * dialog once the fetch answers, then cleared.
     */
    private boolean pendingShowDialog = false;
    /**
     * Read from the launching intent; when true, a successful bind also opens PHisActivity before
     * this screen finishes.
     */
    private boolean fromWallet = false;
    private BindBankCardVM viewModel;
    /**
     * Created once in initView. Its success callback is what actually requests the code, and it is
     * released in onDestroy.
     */
    private Gee4Utils geeUtils;
    private UserLoginUtils userLoginUtils;

    private void close() {
        finish();
    }

    /**
     * The flag is stored under the "fromWallet" extra, the same key initData reads back with a
     * default of false.
     */
    public static void start(Activity context, boolean fromWallet) {
        Intent intent = new Intent(context, ContactSupportActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        context.startActivity(intent);
    }

    /**
     * Only action 2 closes the screen; every other title bar action is ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            close();
        }
    }

    /**
     * The list is handed over after show(), so each opening receives the current contents of
     * bankCards.
     */
    private void showBankCardDialog() {
        bankCardDialog.show();
        bankCardDialog.setBankList(bankCards);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wc4;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
        // The label is a prefix string followed by the formatted login phone. phoneText and
        // viewModel must already be set by initView and initVM here.
        String phone = AppUtils.getString(R.string.nd) + StringUtils.formatPhone(LoginManager.getPhone());
        phoneText.setText(phone);
        // Prefetch so the picker usually opens at once; the answer arrives in the bankListResult
        // observer.
        viewModel.getBankList(2);
    }

    @Override
    protected void initView() {
        // The null check keeps a single verifier instance if initView runs again.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    // Verification passed: show the loading dialog and request the code. The
                    // sendAuthCodeResult observer hides the dialog on both outcomes.
                    showDialogLoading(AppUtils.getString(R.string.vh));
                    viewModel.sendAuthCode(LoginManager.getPhone(), LoginManager.getToken()); //发送验证码
                }

                // Nothing to undo here, because no loading dialog is shown before verification
                // starts.
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
        titleBar = findViewById(R.id.commonTitleBar);
        selectedCardText = findViewById(R.id.tv_select_rank_card);
        cardNumberEdit = findViewById(R.id.edit_rank_card_number);
        cardNumberEdit.setInputTypeFace(TextSpanHelper.getTypeface());
        nameEdit = findViewById(R.id.edit_rand_card_name);
        idCardEdit = findViewById(R.id.edit_spend_id_card);
        spendCodeEdit = findViewById(R.id.common_edit_spend_code);
        authCodeButton = findViewById(R.id.get_auth_code_spend_password);
        phoneText = findViewById(R.id.tv_bind_bank_card_phone);
        bindButton = findViewById(R.id.tv_center_bind_rank_card);
        // Created here so that bindEvent can attach its select listener.
        bankCardDialog = new WdBindBankCardDialog(mContext);
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(BindBankCardVM.class);
    }

    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        titleBar.setListener(this::onTitleBarAction);
        viewModel.bindResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> voidLiveDataResult) {
                // On success it shows a toast, posts an empty Intent on
                // KEY_WD_ACCOUNT_BANK_BIND_SUCCESS for any LiveEventBus subscriber, opens
                // PHisActivity when fromWallet is set, and finishes. On failure only the message
                // is shown and the form stays filled.
                if (voidLiveDataResult.isSuccess()) {  //成功
                    ToastUtils.show(AppUtils.getString(R.string.nf));
                    LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                    if (fromWallet) {
                        PHisActivity.start(mContext, 2);
                    }
                    finish();
                } else {
                    showToastMsgShort(voidLiveDataResult.getMessage()); //提示信息
                }
            }
        });
        viewModel.bankListResult.observe(this, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> listLiveDataResult) {
                // The cache is replaced only by a successful, non-empty list; a failure or an
                // empty list keeps the previous entries.
                if (listLiveDataResult.isSuccess()) {
                    if (!listLiveDataResult.getData().isEmpty()) {
                        bankCards.clear();
                        bankCards.addAll(listLiveDataResult.getData());
                    }
                }
                // 列表为空时点击过选择，加载完成后再弹出
                if (pendingShowDialog) {
                    // This also runs when the fetch failed, so a pending tap still opens the
                    // dialog, possibly with an empty list.
                    showBankCardDialog();
                    pendingShowDialog = false;
                }
            }
        });
        findViewById(R.id.rl_select_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap before the prefetch returned any data sets the flag and fetches
                // again, and the observer then opens the dialog.
                if (bankCards.isEmpty()) {
                    pendingShowDialog = true;
                    viewModel.getBankList(2);
                } else {
                    showBankCardDialog();
                }
            }
        });

        bankCardDialog.setOnSelectListener(new WdBindBankCardDialog.onSelectListener() {
            @Override
            public void onSelect(String bankCode) {
                // The chosen bank name lives only in this label; the bind click reads it back as
                // the bank name.
                selectedCardText.setText(bankCode);
            }

            @Override
            public void onCancel() {
            }
        });
        // Each of the four text inputs re-evaluates the bind button on every change.
        cardNumberEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // spendCodeEdit is a CommonEditText and takes the standard addTextChangedListener, while
        // the other fields use AnimationEditText's addTextWatcher.
        spendCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButtonState(); //更新绑定按键状态
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idCardEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in field order and stop at the first failure with its own toast. The
                // bank label is checked here because updateBindButtonState does not look at it.
                if (TextUtils.isEmpty(selectedCardText.getText())) {
                    showToastMsgShort(AppUtils.getString(R.string.n9));
                    return;
                }
                if (!BankCardUtil.isValidBankCard(cardNumberEdit.getText())) {
                    showToastMsgShort(AppUtils.getString(R.string.no));
                    return;
                }
                if (!RegexUtils.isValidName(nameEdit.getText())) {
                    showToastMsgShort(AppUtils.getString(R.string.nl));
                    return;
                }
                if (!RegexUtils.isValidIdCard(idCardEdit.getText())) {
                    ToastUtils.show(AppUtils.getString(R.string.nx));
                    return;
                }
                // Only the length is checked, and it must be exactly 6, so "12345" and "1234567"
                // are both rejected.
                if (spendCodeEdit.getText().length() != 6) {
                    showToastMsgShort(AppUtils.getString(R.string.n2));
                    return;
                }
                // The request carries bank type "2", the bank label text and the raw field values;
                // the outcome arrives through bindResult.
                WdAccountReqBody reqBody = new WdAccountReqBody();
                reqBody.setBankType("2");
                reqBody.setAccount(cardNumberEdit.getText());
                reqBody.setBankName(selectedCardText.getText().toString());
                reqBody.setName(nameEdit.getText());
                reqBody.setIdCard(idCardEdit.getText());
                reqBody.setCode(spendCodeEdit.getText().toString());
                viewModel.bindBankCard(reqBody);
            }
        });
        authCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAuthCodeClick();
            }
        });
        // Both outcomes hide the loading dialog shown before sendAuthCode. An empty error message
        // falls back to a generic string.
        viewModel.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.gx) : msg); //失败了
            }

            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString(R.string.vi));
                tintAuthCodeButton(); //更新按钮状态
            }
        });
    }

    /**
     * Checks run in order: network, stored phone, stored token. Any failure shows a toast and
     * sends no request.
     */
    private void onAuthCodeClick() {
        if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
            showToastMsgShort(AppUtils.getString(R.string.nc));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getPhone())) {
            showToastMsgShort(AppUtils.getString(R.string.n3));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getToken())) {
            showToastMsgShort(AppUtils.getString(R.string.ny));
            return;
        }
        // 有人机验证时先验证，验证通过后再发送验证码
        if (geeUtils != null) {
            geeUtils.verify();
        } else {
            // Without a verifier the code is requested directly, with the same loading dialog.
            showDialogLoading(AppUtils.getString(R.string.vh));
            viewModel.sendAuthCode(LoginManager.getPhone(), LoginManager.getToken()); //发送验证码
        }
    }


    /**
     * Delegates restyling of the code button to UserLoginUtils. In this file it is called only
     * after a code was sent successfully.
     */
    public void tintAuthCodeButton() {
        userLoginUtils.updateAuthCodeButton(authCodeButton, null, getResources(), false);
    }

    /**
     * Enables the bind button only when all four text fields are non-empty. Content validity and
     * the bank selection are left to the click handler.
     */
    private void updateBindButtonState() {
        boolean allFilled = !TextUtils.isEmpty(spendCodeEdit.getText()) &&
                !TextUtils.isEmpty(idCardEdit.getText()) &&
                !TextUtils.isEmpty(nameEdit.getText()) &&
                !TextUtils.isEmpty(cardNumberEdit.getText());
        bindButton.setEnabled(allFilled); // 根据输入情况设置按钮状态
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
        close();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            // Forwards orientation changes to the verifier's UI.
            geeUtils.onConfigurationChanged(newConfig); //适配横竖屏切换
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the verifier together with the activity.
        if (geeUtils != null) {
            geeUtils.destroy();
        }
    }
}
