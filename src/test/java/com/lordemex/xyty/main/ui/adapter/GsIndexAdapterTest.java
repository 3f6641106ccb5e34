package com.lordemex.xyty.main.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.data.entity.BtingRequest;
import com.lordemex.xyty.baselib.data.live.data.entity.DetailsIndexItem;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.main.R;
import com.lordemex.xyty.user.ui.login.TrendingActivity;
import com.lordemex.xyty.widget.TwoTextView;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.data.MatchItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GsIndexAdapterTest {

    @Test
    public void showsOpeningOddsMarksChangesFoldsAndBetsOrAsksForLogin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        GsIndexAdapter adapter = new GsIndexAdapter();
        adapter.setMatchItem(gson.fromJson("{matchId:7,sportId:1,matchStatus:1,hostTeamFullName:'Lakers',guestTeamFullName:'Heat'}", MatchItemBean.class));
        adapter.setNewData(Arrays.asList(new DetailsIndexItem(0, "让分", gson.fromJson("{typeId:'1',ovalue:'-0.5',value2:'0.5',"
                + "valueForType1:'0.95',lastValueForType1:'0.90',valueForType2:'0.85',lastValueForType2:'0.90'}", MatchIndex.class))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.getChildAt(0);
        TwoTextView home = row.findViewById(R.id.odvHomeChu);
        TwoTextView away = row.findViewById(R.id.odvAwayChu);

        assertEquals("Lakers", ((TextView) row.findViewById(R.id.tvHomeTeam)).getText().toString());
        assertEquals("0.5", ((TextView) row.findViewById(R.id.tvIndexValue)).getText().toString());
        assertEquals("-0.5", home.getText1());
        assertEquals("+0.5", away.getText1());
        assertEquals("0.95", home.getText2());
        assertEquals(ContextCompat.getColor(activity, R.color.ods_up), ((TextView) home.getChildAt(1)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.ods_down), ((TextView) away.getChildAt(1)).getCurrentTextColor());

        row.findViewById(R.id.ivDoOpenOrClose).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.tvHomeTeam).getVisibility());

        LoginManager.saveUserInfo(null);
        home.performClick();
        assertEquals(TrendingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        BtingRequest[] posted = {null};
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class).observeForever(r -> posted[0] = r);
        LoginManager.saveUserInfo(new UserInfo());
        away.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客队", posted[0].getBttingItem());
        assertEquals("0.85", posted[0].getOd());
        assertEquals(7, posted[0].getMatchId());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
