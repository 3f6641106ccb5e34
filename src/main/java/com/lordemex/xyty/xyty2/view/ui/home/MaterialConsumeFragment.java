package com.lordemex.xyty.xyty2.view.ui.home;

/**
 * My material's 购买 page: the materials the user bought. The router makes it
 * (/INFORMATION/MaterialConsumeFragment) with the user in the "params" argument.
 */
public class MaterialConsumeFragment extends MaterialListFragment {
    static final String consumeListUrl = "/material/list/consume";

    @Override
    protected String url() {
        return consumeListUrl;
    }
}
