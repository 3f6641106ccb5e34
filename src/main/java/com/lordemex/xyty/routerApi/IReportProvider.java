package com.lordemex.xyty.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Reports content to the server (router path "/INFORMATION/ireport_provider"). */
public interface IReportProvider extends IProvider {

    /** type: what is reported (6: a short video). */
    void report(String id, int type);

    void onDestroy();
}
