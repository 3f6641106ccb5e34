/*
 * Supplies, for each screen role in LoaderClassFactory, the fully qualified class name of the
 * activity that fills that role. The pairings follow the code, not the method names; for example,
 * the CS detail role returns LoginActivity and the football match role returns WelcomeActivity.
 * Every method returns a constant name and holds no state.
 */
package com.lordemex.xyty1.app;

import com.lordemex.xyty.common.baseapp.LoaderClassFactory;
import com.lordemex.xyty.main.liveroom.activity.BaseBMatchActivity;
import com.lordemex.xyty.xyty.ui.detail.activity.ArCSActivity;
import com.lordemex.xyty.xyty.ui.detail.activity.DiscoverActivity;
import com.lordemex.xyty.xyty.ui.detail.activity.PerHomeActivity;
import com.lordemex.xyty.xyty.ui.detail.activity.WelcomeActivity;
import com.lordemex.xyty.xyty1.ui.detail.LiveControlActivity;
import com.lordemex.xyty.xyty1.ui.detail.StreamQualityActivity;
import com.lordemex.xyty.xyty1.ui.detail.TenBMatchActivity;
import com.lordemex.xyty.xyty2.view.ui.activity.LikeHistoryActivity;
import com.lordemex.xyty.xyty3.ui.activity.AccInActivity;
import com.lordemex.xyty.xyty3.ui.activity.BlockListActivity;
import com.lordemex.xyty.xyty3.ui.activity.LoginActivity;
import com.lordemex.xyty.xyty3.ui.activity.PhoLiActivity;
import com.lordemex.xyty1.app.ui.main.CameraSwitchActivity;

public class LoaderClassFactoryImpl implements LoaderClassFactory {

    @Override
    public String loadMainActivity() {
        // Class.getName() gives the binary name, for example
        // com.lordemex.xyty1.app.ui.main.CameraSwitchActivity, which is the form a component class
        // name takes when an activity is launched by name.
        return CameraSwitchActivity.class.getName();
    }

    @Override
    public String loadPCLiveActivity() {
        return BaseBMatchActivity.class.getName();
    }

    @Override
    public String loadCsDetailActivity() {
        return LoginActivity.class.getName();
    }

    @Override
    public String loadDotaDetailActivity() {
        return BlockListActivity.class.getName();
    }

    @Override
    public String loadLolDetailActivity() {
        return AccInActivity.class.getName();
    }

    @Override
    public String loadKogDetailActivity() {
        return PhoLiActivity.class.getName();
    }

    @Override
    public String loadFootballMatchActivity() {
        return WelcomeActivity.class.getName();
    }

    @Override
    public String loadBasketballMatchActivity() {
        return ArCSActivity.class.getName();
    }

    @Override
    public String loadBaseballMatchActivity() {
        return DiscoverActivity.class.getName();
    }

    @Override
    public String loadTennisballMatchActivity() {
        return PerHomeActivity.class.getName();
    }

    public String loadMaterialDetailActivity() {
        return LikeHistoryActivity.class.getName();
    }

    public String loadNewsTextDetailActivity(){
        return TenBMatchActivity.class.getName();
    }
    public String loadNewsTextDetailActivityLollipop(){
        return LiveControlActivity.class.getName();
    }

    public String loadNewsVideoDetailActivity(){
        return StreamQualityActivity.class.getName();
    }
}
