package com.lordemex.xyty.xyty2.view.ui.home;

/**
 * The material tab's 关注 page: materials of the experts the user follows. The router makes it
 * (/INFORMATION/MaterialSubscribeFragment) with the user in the "params" argument.
 */
public class MaterialSubscribeFragment extends MaterialListFragment {
    static final String subscribeListUrl = "/material/list/subscribe";

    @Override
    protected int refreshEvent() {
        return 111;
    }

    @Override
    protected String url() {
        return subscribeListUrl;
    }
}
