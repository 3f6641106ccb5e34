/*
 * Shows a screen with a title bar and a notice row whose back action closes the activity, and
 * forwards the notice row's check changes to a handler that currently ignores them. The base
 * activity's hooks share the two view fields: initView must assign them before bindEvent uses
 * them, or bindEvent throws a NullPointerException.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.common.widget.SuperTextView;
import com.lordemex.xyty.user.R;

public class ForgotPasswordActivity extends SystemBarActivity {

    SuperTextView noticeView;
    CommonTitleBar titleBar;

    @Override
    protected void bindEvent() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // 2: left (back) button
                if (action == 2) {
                    finish();
                }
            }
        });
        noticeView.L(true);
        // Every check change on the notice row is passed on to onSwitchChanged.
        noticeView.Z((buttonView, isChecked) -> {
            onSwitchChanged(buttonView, isChecked);
        });
    }

    /**
     * Receives each check change from the notice row and does nothing with it.
     */
    private static void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfa;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        noticeView=findViewById(R.id.stvNotice);
        titleBar=findViewById(R.id.commonTitleBar);
    }

    @Override
    protected void processClick(View view) {

    }
}
