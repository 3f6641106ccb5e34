/*
 * Puts ScoreBasketballAdapter into a real RecyclerView, measures it and lays it out tall enough
 * for every row to get a view holder, then reads bound views by adapter position. The rows are a
 * league header plus MatchScheduleScoreBean items of types 1, 2 and 4 parsed from short JSON, and
 * each expected text is derived from those fields. The second test swaps in a recording
 * BasketBallOdsManager to count calls to its d method across repeated binds and the adapter's
 * removal.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.data.MatchScoreRootBean;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BasketBallOdsManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.ScoreBasketballAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreBasketballAdapterTest {

    /**
     * Gson reads leniently here, so the unquoted names and single-quoted strings in the test JSON
     * are accepted.
     */
    static MatchScheduleListItemBean match(String json) {
        return new Gson().fromJson(json, MatchScheduleListItemBean.class);
    }

    /**
     * getViewByPosition finds a view only in a row the list has laid out, which is why each test
     * measures and lays out the list before reading.
     */
    static String text(ScoreBasketballAdapter adapter, RecyclerView list, int position, int id) {
        return ((TextView) adapter.getViewByPosition(list, position, id)).getText().toString();
    }

    @Test
    public void bindsLeagueStartedNotStartedAndHotRows() {
        Context context = ApplicationProvider.getApplicationContext();
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(new MatchScoreRootBean("NBA"));
        // In-progress type 1 row: the difference is 88-80=8 and the total 88+80=168, the quarters
        // are listed as host-guest pairs, and statusCode 3 shows as the third period.
        rows.add(new MatchScheduleScoreBean(1, match("{matchId:1,leagueName:'NBA',status:2,statusCode:3,timePlayed:300,"
                + "hostTeamName:'Lakers',guestTeamName:'Celtics',hostTeamScore:88,guestTeamScore:80,"
                + "period:{current:{team1:88,team2:80},quarters:[{team1:30,team2:25},{team1:28,team2:30}]},"
                + "ods:{'121':{ovalue:'5.5',ovalue0Slash:'3.5',active:'1'}}}")));
        // A status 1 row shows VS between the teams and takes hostTeamFullName over hostTeamName.
        rows.add(new MatchScheduleScoreBean(2, match("{matchId:2,status:1,hostTeamFullName:'Chicago Bulls',hostTeamName:'Bulls',guestTeamName:'Heat'}")));
        // Status 3 row of type 4: the score shows, tx_vs shows "-", and hostStatus [1,0] becomes
        // one filled dot and one empty dot.
        rows.add(new MatchScheduleScoreBean(4, match("{matchId:3,status:3,hostTeamName:'Suns',guestTeamName:'Nets',"
                + "hostTeamScore:101,guestTeamScore:99,hostStatus:[1,0]}")));
        ScoreBasketballAdapter adapter = new ScoreBasketballAdapter(1, rows);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A 4000 px height leaves room for all four rows, so each one gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);

        assertEquals("NBA", text(adapter, list, 0, R.id.vicTitleTv));
        assertEquals("Lakers", text(adapter, list, 1, R.id.hisfrMatchTeamLeftTv));
        assertEquals("88", text(adapter, list, 1, R.id.hisfrMatchSocre1Tv));
        assertEquals("80", text(adapter, list, 1, R.id.hisfrMatchSocre2Tv));
        assertEquals("分差8", text(adapter, list, 1, R.id.tv_points_dif));
        assertEquals("总分168", text(adapter, list, 1, R.id.tv_total_score));
        assertEquals("30-25 28-30", text(adapter, list, 1, R.id.sbQuarterView));
        assertEquals("第3节", text(adapter, list, 1, R.id.hisfrMatchGradeTv));
        assertEquals("Chicago Bulls", text(adapter, list, 2, R.id.hisfrMatchTeamLeftTv));
        assertEquals("VS", text(adapter, list, 2, R.id.tx_vs));
        assertEquals("101", text(adapter, list, 3, R.id.hisfrMatchScoreLeftTv));
        assertEquals("-", text(adapter, list, 3, R.id.tx_vs));
        assertEquals("●○", text(adapter, list, 3, R.id.vHostMatchStatus));
    }

    @Test
    public void aRowBoundAgainReleasesItsOddsOnceWhenItLeavesTheScreen() {
        // A set-up activity hosts the list so that it is attached to a window, as on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(new MatchScheduleScoreBean(1, match("{matchId:1,status:2,hostTeamScore:88,guestTeamScore:80,"
                + "ods:{'121':{ovalue:'5.5',active:'1'}}}")));
        ScoreBasketballAdapter adapter = new ScoreBasketballAdapter(1, rows);
        List<TextView> released = new ArrayList<>();
        // Replaces the adapter's private odsManager with one that only records each view passed to
        // d.
        ReflectionHelpers.setField(adapter, "odsManager", new BasketBallOdsManager() {
            @Override
            public void d(TextView view) {
                released.add(view);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        BaseViewHolder row = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        // Layout has bound the row once; two more direct binds make three binds on the same
        // holder.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 0);

        // Removing the adapter removes and recycles the row's holder. Across the three binds and
        // the removal, d is called exactly twice.
        list.setAdapter(null);

        assertEquals(2, released.size());
    }
}
