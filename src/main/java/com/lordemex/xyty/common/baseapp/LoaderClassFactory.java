package com.lordemex.xyty.common.baseapp;

/**
 * Names the screen the app opens for each slot (a fully-qualified class name). The app registers its
 * implementation at start-up; see {@link BaseApplication#getLoaderClassFactory()}.
 */
public interface LoaderClassFactory {

    String loadMainActivity();

    String loadPCLiveActivity();

    String loadCsDetailActivity();

    String loadDotaDetailActivity();

    String loadLolDetailActivity();

    String loadKogDetailActivity();

    String loadFootballMatchActivity();

    String loadBasketballMatchActivity();

    String loadBaseballMatchActivity();

    String loadTennisballMatchActivity();
}
