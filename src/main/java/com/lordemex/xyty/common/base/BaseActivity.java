package com.lordemex.xyty.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base screen: sets the layout from getLayoutId(), then calls initView() and initData(). bindEvent() is a
 * hook the screen calls itself; clicks on views given this activity as listener reach processClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void bindEvent() {
    }

    protected void processClick(View v) {
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    public void showToastMsgShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
