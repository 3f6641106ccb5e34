package com.lordemex.xyty.xyty3.base;

import com.lordemex.xyty.common.base.SystemBarActivity;

/**
 * Base of the e-sports screens: their listeners (initListener) and data observers (observeData) are set up
 * after initView and before initData.
 */
public abstract class BaseESportsActivity extends SystemBarActivity {

    @Override
    protected void bindEvent() {
        initListener();
        observeData();
    }

    protected void initListener() {
    }

    protected void observeData() {
    }
}
