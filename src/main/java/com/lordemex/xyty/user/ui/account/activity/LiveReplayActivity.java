/*
 * Lets the user edit a personal description of at most 100 characters. initData fills the field
 * from the UserInfo passed in the info extra and remembers it as oldDesc. The text watcher caps
 * the input, toggles the send button and updates the counter. processClick validates the text and
 * calls saveDesc, whose success handler updates the cached user info, broadcasts the change and
 * closes the page.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.UpdateUserInfo;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 编辑简介
 */
public class LiveReplayActivity extends SystemBarActivity {

    private Button sendButton;
    private CommonTitleBar titleBar;
    private EditText briefEdit;
    private TextView countText;
    private TextView errorText;
    private UserHttpApi userApi = new UserHttpApi();
    static Pattern chinesePattern = Pattern.compile("[\\u4e00-\\u9fa5]");
    /**
     * newDesc holds the text being submitted and oldDesc the last saved value; processClick
     * compares them to reject unchanged input.
     */
    private String newDesc = "";
    private String oldDesc = "";

    @Override
    public int getLayoutId() {
        return R.layout.wrr;
    }

    /**
     * Sends the description as the single personalDesc field. Both callbacks skip UI work once the
     * activity is finishing, and a failure shows the server message in the error line.
     */
    public void saveDesc(String personalDesc) {
        showDialogLoading("保存中…");
        Map<String,String> map = new HashMap<>();
        map.put("personalDesc", personalDesc);
        userApi.getSettings(map, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    onSaveSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    showError(msg);
                }
            }
        });
    }

    @Override
    protected void initData() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            String desc = userInfo.getPersonalDesc();
            if (!TextUtils.isEmpty(desc)) {
                briefEdit.setText(desc);
                briefEdit.setSelection(briefEdit.getText().length());
            }
            // oldDesc may become null or empty here; processClick turns that into an empty string
            // before comparing.
            oldDesc = desc;
        }
        // The counter starts at the current length, for example 37/100 for a 37-character
        // description.
        countText.setText(getInputLength() + "/100");
    }

    @Override
    protected void initView() {
        sendButton = findViewById(R.id.btSend);
        briefEdit = findViewById(R.id.cetBriefName);
        countText = findViewById(R.id.tvNum);
        errorText = findViewById(R.id.tv_no_alter);
        titleBar = findViewById(R.id.commonTitleBar);
        briefEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void bindEvent() {
        sendButton.setOnClickListener(this);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String titleContent) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    private long getInputLength() {
        if (briefEdit != null && briefEdit.getText() != null) {
            return briefEdit.getText().length();
        }
        return 0;
    }


    public static void start(Activity context, UserInfo userInfo) {
        Intent intent = new Intent(context, LiveReplayActivity.class);
        intent.putExtra("info", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void processClick(View view) {
        // Checks run in this order: blank after trimming, longer than 100, unchanged from oldDesc.
        // The first failure shows its message and stops, so input of only spaces gets the
        // empty-text error even though its length is nonzero.
        if (view.getId() == R.id.btSend) {
            VibratorManager.INSTANCE.vibrate();
            newDesc = briefEdit.getText().toString();
            newDesc = DefaultV.orEmpty(newDesc);
            if (newDesc.trim().length() == 0) {
                showError("简介不能为空");
                return;
            }
            if (newDesc.length() > 100) {
                showError("简介不能超过100字");
                return;
            }
            if (TextUtils.isEmpty(oldDesc)) {
                oldDesc = "";
            }
            if (oldDesc.equals(newDesc)) {
                showError("请修改个人简介，再保存");
                return;
            }
            saveDesc(newDesc);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable mEt) {
            errorText.setText("");
            // The button is enabled and fully opaque only when the field is non-empty; an empty
            // field disables it and dims it to half opacity.
            sendButton.setEnabled(!TextUtils.isEmpty(mEt));
            if (TextUtils.isEmpty(mEt)) {
                sendButton.setAlpha(0.5f);
            } else {
                sendButton.setAlpha(1f);
            }
            selectionStart = briefEdit.getSelectionStart();
            selectionEnd = briefEdit.getSelectionEnd();
            // trim input beyond 100 characters without re-triggering this watcher
            briefEdit.removeTextChangedListener(textWatcher);
            // Each pass removes the character just before the cursor. With 100 characters and
            // three more typed at the end (cursor at 103), the loop deletes positions 102, 101 and
            // 100 in turn, dropping the newly typed text.
            while (mEt.length() > 100) {
                mEt.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            briefEdit.addTextChangedListener(textWatcher);
            updateCounter();
        }
    };

    private void updateCounter() {
        // The expression reduces to the input length, so 37 characters show 37/100.
        countText.setText((100 - (100 - getInputLength())) + "/" + 100);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    //显示错误提示
    public void showError(String errStr) {
        // Messages are prefixed with an asterisk; the text watcher clears this line on the next
        // edit.
        errorText.setText("*" + errStr);
    }

    public void onSaveSuccess() {
        showToastMsgShort(getString(R.string.y3));
        // Updating oldDesc means sending the same text again is rejected as unchanged.
        oldDesc = newDesc;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setPersonalDesc(oldDesc);
            LoginManager.saveUserInfo(userInfo);
        }
        // Listeners on KEY_UpdateUserInfo receive the new description as the last field of an
        // UpdateUserInfo built with code 7.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "", "", "", "", newDesc));
        finish();
    }
}
