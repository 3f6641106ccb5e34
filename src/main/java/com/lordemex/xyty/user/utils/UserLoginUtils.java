package com.lordemex.xyty.user.utils;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.xyty.user.R;

/**
 * The 60-second wait after an SMS code is sent. While it runs, the code button is disabled,
 * tagged "1" and shows the seconds left, and the phone field is locked; then both are given back.
 */
public class UserLoginUtils {

    public static final Companion Companion = new Companion();

    private static final long COUNT_DOWN_MS = 60_000L;

    private CountDownTimer timer;
    private TextView button;
    private EditText phone;
    private Resources resources;

    public void startCountDown(TextView button, EditText phone, Resources resources) {
        updateAuthCodeButton(button, phone, resources, false);
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            release();
        }
    }

    /**
     * enabled true gives the button back at once; false starts the wait.
     */
    public void updateAuthCodeButton(TextView button, EditText phone, Resources resources, boolean enabled) {
        cancelCountDown();
        this.button = button;
        this.phone = phone;
        this.resources = resources;
        if (enabled) {
            release();
            return;
        }
        button.setEnabled(false);
        button.setTag("1");
        if (phone != null) {
            phone.setEnabled(false);
        }
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(resources.getString(R.string.login_count_down, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                timer = null;
                release();
            }
        }.start();
    }

    private void release() {
        button.setEnabled(true);
        button.setTag(null);
        button.setText(resources.getString(R.string.cb));
        if (phone != null) {
            phone.setEnabled(true);
        }
    }

    public static final class Companion {
        private static final UserLoginUtils INSTANCE = new UserLoginUtils();

        public UserLoginUtils getInstance() {
            return INSTANCE;
        }
    }
}
