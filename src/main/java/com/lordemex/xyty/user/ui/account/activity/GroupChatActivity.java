/*
 * Shows the details of one SystemMessagerBean passed in the intent under "info": its title,
 * creation time and content, each in its own text view. The back action closes the screen.
 * initView must find the views before initData fills them.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.SystemMessagerBean;

public class GroupChatActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView titleView;
    private TextView createTimeView;
    private TextView contentView;
    /**
     * Message read from the intent in initData; it stays null when no extra was passed.
     */
    private SystemMessagerBean message;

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
    }

    @Override
    public int getLayoutId() {
        return R.layout.wro;
    }

    @Override
    protected void initData() {
        message = getIntent().getParcelableExtra("info");
        // With no message, the three text views keep whatever the layout gives them.
        if (message != null) {
            titleView.setText(message.getTitle());
            createTimeView.setText(message.getCreateTs());
            contentView.setText(message.getContent());
        }
    }

    @Override
    protected void initView() {
        titleBar=(CommonTitleBar)findViewById(R.id.commonTitleBar);
        titleView=(TextView)findViewById(R.id.tvTitle);
        createTimeView=(TextView)findViewById(R.id.tvCreateTs);
        contentView=(TextView)findViewById(R.id.tvContent);
    }

    @Override
    protected void processClick(View view) {

    }
}
