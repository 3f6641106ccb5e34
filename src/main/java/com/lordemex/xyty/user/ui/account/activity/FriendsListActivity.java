/*
 * Lets the user change their nickname: initData shows the current name passed in the intent and
 * asks the server, through checkNameAlter(false), whether the name may be changed. If the server
 * returns a prompt, the input is hidden and the prompt is shown instead. A send click validates
 * the typed name, then either updates at once or checks again with checkNameAlter(true), which
 * calls updateNickname when no prompt comes back. A successful update stores the name in
 * LoginManager, posts an update event and closes the screen. Name length is always measured with
 * FormatUtil.getTextLength against the same limit of 24.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.base.utils.TextTinter;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.widget.CommonEditText;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.FormatUtil;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.common.widget.SuperTextView;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.UpdateUserInfo;
import com.lordemex.xyty.user.data.UserNameAlterData;
import com.lordemex.xyty.user.service.UserHttpApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class FriendsListActivity extends SystemBarActivity {
    private Button sendButton;
    private CommonEditText nameEdit;
    private View dividerLine;
    private TextView noticeText;
    private SuperTextView nickNameView;
    private CommonTitleBar titleBar;
    private UserHttpApi userApi = new UserHttpApi();

    /**
     * Text read from the edit box on the last send click; checkNameAlter and onNicknameUpdated
     * read it later, so it must be set before they run.
     */
    private String newName = "";
    /**
     * Name from the intent, used to reject a name that has not changed; replaced once an update
     * succeeds.
     */
    private String currentName = "";
    /**
     * True once the server has returned a prompt; it lets a send click skip the second status
     * check. A failed check sets it back to false.
     */
    private boolean hasNamePrompt = false;
    /**
     * Keeps the failure notice hidden for the check started by initData; the first response clears
     * it, whether it succeeds or fails.
     */
    private boolean isFirstCheck = true;

    /**
     * Clears the old notice, enables the send button only for non-empty text, dims it to half
     * opacity when empty, and trims the text to the length limit.
     */
    private TextWatcher lengthWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            noticeText.setText("");
            sendButton.setEnabled(!TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                sendButton.setAlpha(0.5f);
            } else {
                sendButton.setAlpha(1.0f);
            }
            selectionStart = nameEdit.getSelectionStart();
            selectionEnd = nameEdit.getSelectionEnd();
            // Deleting from s inside afterTextChanged would call this watcher again, so it is
            // detached while trimming and attached again afterwards.
            nameEdit.removeTextChangedListener(lengthWatcher);
            // Cut characters before the cursor until the text fits the length limit
            while (FormatUtil.getTextLength(s.toString()) > 24) {
                // With a collapsed cursor, this range is the one character just before it. For
                // example, pasting past the limit with the cursor at the end removes characters
                // from the end until the measured length is 24 or less.
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            nameEdit.addTextChangedListener(lengthWatcher);
        }
    };

    /**
     * isNext is false for the status-only check from initData and true for a send click, where a
     * response without a prompt goes on to updateNickname with newName.
     */
    private void checkNameAlter(boolean isNext) {
        userApi.getUserNameAlter(new LifecycleCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData bean) {
                isFirstCheck = false;
                // A prompt is shown only when the server reports the nickname as not updated and
                // gives a non-empty prompt text; this hides the button, divider and input.
                if (bean != null && !bean.isUpdatedNickname() &&
                        !TextUtils.isEmpty(bean.getUpdateNicknamePrompt())) {
                    sendButton.setVisibility(View.GONE);
                    dividerLine.setVisibility(View.GONE);
                    nameEdit.setVisibility(View.GONE);

                    showNotice(bean.getUpdateNicknamePrompt());
                    hasNamePrompt = true;
                } else {
                    if (isNext) {
                        updateNickname(newName);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hasNamePrompt = false;
                // A notice appears only while the screen is still open, for a failure without a
                // message, and only after the first check; it uses the generic failure string.
                if (!isFinishing() && TextUtils.isEmpty(msg) && !isFirstCheck) {
                    String failed = AppUtils.getString(R.string.gx);
                    showNotice("*" + failed);
                }
                isFirstCheck = false;
            }
        });
    }

    /**
     * Colours the notice in two parts. If the text has a full-width colon, everything up to and
     * including the colon is grey and the rest uses the theme colour. Otherwise, if the last ten
     * characters parse as yyyy/MM/dd, the text before them is grey and the date uses the theme
     * colour. Any other message is shown all in red.
     */
    private void showNotice(String msg) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (msg.contains("：")) {
            int index = msg.indexOf("：") + 1;
            sb.append(TextTinter.tint(msg.substring(0, index),
                    ContextCompat.getColor(mContext, R.color.color_a5a5a5)));
            sb.append(TextTinter.tint(msg.substring(index),
                    ContextCompat.getColor(mContext, R.color.color_theme_color)));
        } else {
            // Only messages longer than ten characters are checked for a trailing date; a message
            // of exactly ten characters is coloured red.
            if (msg.length() > 10) {
                // Highlight a trailing date, if the message ends with one
                String dateText = msg.substring(msg.length() - 10);
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    // Strict parsing rejects values such as month 13 or day 32, so only a real
                    // date gets the split colouring.
                    dateFormat.setLenient(false);
                    dateFormat.parse(dateText);
                    sb.append(TextTinter.tint(msg.substring(0, msg.length() - 10),
                            ContextCompat.getColor(mContext, R.color.color_a5a5a5)));
                    sb.append(TextTinter.tint(dateText,
                            ContextCompat.getColor(mContext, R.color.color_theme_color)));
                } catch (Exception e) {
                    sb.append(TextTinter.tint(msg, ContextCompat.getColor(mContext, R.color.color_ff5d5d)));
                    e.printStackTrace();
                }
            } else {
                sb.append(TextTinter.tint(msg, ContextCompat.getColor(mContext, R.color.color_ff5d5d)));
            }
        }
        noticeText.setText(sb);
    }

    /**
     * Stores the UserInfo under "info", the key initData reads back.
     */
    public static void start(Activity activity, UserInfo info) {
        Intent intent = new Intent(activity, FriendsListActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    /**
     * Shows a loading dialog and sends the name as the "nickName" parameter. On failure, the
     * server's message is used if it has one, else the generic string, and is shown with a leading
     * "*". Both callbacks return early once the activity is finishing, so they touch no views
     * after it closes.
     */
    public void updateNickname(String name) {
        showDialogLoading(AppUtils.getString(R.string.vm));
        Map<String, String> param = new HashMap<>();
        param.put("nickName", name);
        userApi.getSettings(param, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                String failed = AppUtils.getString(R.string.gx);
                if (!TextUtils.isEmpty(msg)) {
                    failed = msg;
                }
                if (isFinishing()) {
                    return;
                }
                hideDialogLoading();
                showNotice("*" + failed);
            }

            @Override
            public void onSuccess(String bean) {
                if (isFinishing()) {
                    return;
                }
                hideDialogLoading();
                onNicknameUpdated();
            }
        });
    }

    /**
     * Shows a success toast, records the new name, writes it into the stored user info when a user
     * is saved, and posts an UpdateUserInfo carrying the name on "KEY_UpdateUserInfo" so other
     * observers can refresh. Then it closes the screen.
     */
    public void onNicknameUpdated() {
        showToastMsgShort(getString(R.string.y3));
        currentName = newName;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setNickName(newName);
            LoginManager.saveUserInfo(userInfo);
        }

        LiveEventBus
                .get("KEY_UpdateUserInfo")
                .post(new UpdateUserInfo(
                        1, "", "", newName, "", ""));
        finish();
    }

    @Override
    protected void bindEvent() {
        sendButton.setOnClickListener(this);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });
        // Attached here rather than in initView, so that setting up the views does not fire the
        // watcher.
        nameEdit.addTextChangedListener(lengthWatcher);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrd;
    }

    @Override
    protected void initData() {
        // Reads the same "info" key that start writes.
        final UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            // An exception while reading or showing the name is logged; currentName keeps whatever
            // value it had reached.
            try {
                currentName = userInfo.getNickName();
                nickNameView.Y(currentName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // false: only fetch whether a change is allowed, without updating anything.
        checkNameAlter(false);
    }

    @Override
    protected void initView() {
        sendButton = findViewById(R.id.btSend);
        nameEdit = findViewById(R.id.cetSetNewName);
        dividerLine = findViewById(R.id.v_reset_new_name_line);
        noticeText = findViewById(R.id.tv_no_alter);
        nickNameView = findViewById(R.id.stvNickName);
        // Keeps a long current name on one line, ending it with an ellipsis.
        nickNameView.getRightTextView().setSingleLine(true);
        nickNameView.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        titleBar = findViewById(R.id.commonTitleBar);
    }

    @Override
    protected void processClick(View v) {
        // Checks run in this order: format through FormatUtil.isValidName, then a measured length
        // from 2 to 24, then a difference from currentName. Each failure shows its own message and
        // stops. For example, a one-unit name passes the format check but fails the length check
        // with a toast.
        if (v.getId() == R.id.btSend) {
            VibratorManager.INSTANCE.vibrate();
            newName = nameEdit.getText().toString();
            if (!FormatUtil.isValidName(newName)) {
                String rightName = getString(R.string.yr);
                showNotice(rightName);
                return;
            }
            int length = FormatUtil.getTextLength(newName);
            if (length > 24 || length < 2) {
                String rightName = getString(R.string.ce);
                showToastMsgShort(rightName);
                return;
            }

            if (currentName.equals(newName)) {
                String sameName = AppUtils.getString(R.string.vu);
                showNotice(sameName);
                return;
            }
            // A prompt already received lets the update go ahead without asking the server again.
            if (hasNamePrompt) {
                updateNickname(newName);
            } else {
                checkNameAlter(true);
            }
        }
    }
}
