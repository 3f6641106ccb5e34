package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.R;

/**
 * Shown once after a phone number registered itself by logging in. Its button finishes the
 * login the way the login screen does: the user is kept with the area code and
 * KEY_UserLoginSuccess is posted, which also closes the login screen.
 */
public class MMatSelActivity extends SystemBarActivity {

    private UserInfo userInfo;
    private String areaNo;

    public static void start(Activity activity, UserInfo userInfo, String areaNo) {
        Intent intent = new Intent(activity, MMatSelActivity.class);
        intent.putExtra("user_info", userInfo);
        intent.putExtra("area_no", areaNo);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_welcome;
    }

    @Override
    protected void getIntentData() {
        userInfo = getIntent().getParcelableExtra("user_info");
        areaNo = getIntent().getStringExtra("area_no");
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.tv_register_enter).setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        if (userInfo != null) {
            userInfo.setAreaNo(areaNo);
            LoginManager.saveUserInfo(userInfo);
            LoginManager.setLoginExpired(false);
            LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        }
        finish();
    }
}
