/*
 * Binds each odds row of a match's index list: team names, an index value and two rows of odds
 * cells, labelled Chu and Ji, each with home, away and an optional draw cell. Rows come from
 * DetailsIndexItem entries, while match-wide data (status, sport, teams, ids) comes from the
 * MatchItemBean passed to setMatchItem, which every bind and click reads. convert fills both cell
 * rows, flashes a colour for odds that moved, and then stores the bet fields on each cell as view
 * tags. A later tap on a cell reads those tags back into a BtingRequest posted on the "KEY_GS_BT"
 * bus, or opens login first.
 */
package com.lordemex.xyty.main.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.main.R;
import com.lordemex.xyty.baselib.data.live.data.entity.BtingRequest;
import com.lordemex.xyty.baselib.data.live.data.entity.DetailsIndexItem;
import com.lordemex.xyty.baselib.helper.span.TextSpanHelper;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.main.manager.GsBtManager;
import com.lordemex.xyty.widget.PowerImageLoader;
import com.lordemex.xyty.widget.PowerTextView;
import com.lordemex.xyty.widget.TwoTextView;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.data.MatchItemBean;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class GsIndexAdapter extends BaseMultiItemQuickAdapter<DetailsIndexItem, BaseViewHolder> {

    /**
     * Match shared by all rows; while it is null, convert shows no team names, no odds appear and
     * bet requests carry no sport or match id.
     */
    private MatchItemBean matchItem;

    public GsIndexAdapter() {
        super(Collections.emptyList());

        // Item types 0 and 1 share one layout and type 2 uses another, so ids such as odvDrawChu
        // can be missing and come back null from getView; the draw-cell null checks below cover
        // that.
        int layoutId =  R.layout.r2l;
        addItemType(0, layoutId);
        addItemType(1, layoutId);

        addItemType(2, R.layout.r2a);
    }

    /**
     * 恢复赔率控件的默认样式
     */
    private static class ResetOdsUiAction implements Runnable {
        /**
         * Held weakly so a callback still queued for three seconds does not keep a recycled or
         * detached cell alive.
         */
        private WeakReference<TwoTextView> viewRef;

        public ResetOdsUiAction(TwoTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // Exceptions are logged rather than rethrown, so a failing reset cannot break the
            // main-thread loop that runs the posted callback.
            try {
                if ((viewRef != null && viewRef.get() != null)) {
                    TwoTextView view = viewRef.get();
                    view.setOdsColor(R.color.skin_74829B_99ffffff
                            , false);
                    view.setOdsIcon(0, false);
                    view.setBackgroundResource(R.drawable.rrg);
                }
            } catch (Exception e) {
                Log.e("ResetOdsUiAction", "run() error ", e);
            }
        }
    }

    /** Leaves every given cell without a bet, as a row with no odds to bet on has. */
    private void clearBetTags(TwoTextView... cells) {
        for (TwoTextView cell : cells) {
            bindBetTags(cell, null, null, null, null);
        }
    }

    /**
     * Stores the four bet fields as tags that onOddsClick reads back. Passing a null bettingItem
     * only removes the click listener; old tags stay on the view but can no longer be read,
     * because nothing makes the cell clickable.
     */
    private void bindBetTags(TwoTextView view, String bettingItem, String playType, String typeId, String odIndex) {

        if (view == null) {
            return;
        }

        if (bettingItem == null) {
            view.setOnClickListener(null);
        } else {
            view.setTag(R.id.tag_second, bettingItem);
            view.setTag(R.id.tag_third, playType);
            view.setTag(R.id.tag_fourth, typeId);
            view.setTag(R.id.tag_fifth, odIndex);
            // Each bind replaces the listener, so a recycled cell never keeps a previous row's
            // click target.
            view.setOnClickListener(v -> onOddsClick(v));
        }
    }

    /**
     * Paints the cell with the down colour, icon and background, then schedules ResetOdsUiAction
     * to restore the defaults after 3000 ms.
     */
    private void setOdsDown(TwoTextView view) {

        // tag_first holds the pending reset, if any; it is cancelled first so an older reset
        // cannot clear a newer highlight early, and each change gets its full three seconds.
        Object obj = view.getTag(R.id.tag_first);
        if (obj instanceof ResetOdsUiAction) {
            view.removeCallbacks((ResetOdsUiAction) obj);
        }

        view.setOdsColor(
                R.color.ods_down, false);
        view.setOdsIcon(R.drawable.wz1, false);
        view.setBackgroundResource(R.drawable.rr4);

        ResetOdsUiAction action = new ResetOdsUiAction(view);
        view.postDelayed(action, 3000);
        // Saved here so the next up or down change, or a rebind of the recycled cell, can find and
        // cancel it.
        view.setTag(R.id.tag_first, action);
    }

    /**
     * Only 1 (odds rose) and -1 (odds fell) change the styling; any other code leaves the current
     * look and any pending reset as they are.
     */
    private void applyOdsChange(TwoTextView view, int changeCode) {
        switch (changeCode) {
            case 1:
                setOdsUp(view);
                break;
            case -1:
                setOdsDown(view);
                break;
        }
    }

    /**
     * Same steps as setOdsDown with the up colour, icon and background, sharing the tag_first slot
     * so up and down changes cancel each other's reset.
     */
    private void setOdsUp(TwoTextView view) {

        Object obj = view.getTag(R.id.tag_first);
        if (obj instanceof ResetOdsUiAction) {
            view.removeCallbacks((ResetOdsUiAction) obj);
        }

        view.setOdsColor(R.color.ods_up, false);
        view.setOdsIcon(R.drawable.wzn, false);
        view.setBackgroundResource(R.drawable.rrv);

        ResetOdsUiAction action = new ResetOdsUiAction(view);
        view.postDelayed(action, 3000);
        view.setTag(R.id.tag_first, action);
    }

    /**
     * Every create call builds a fresh loader with the placeholder set, so the two team views
     * never share one loader instance.
     */
    private PowerTextView.ImageLoaderFactory imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
        @Override
        public PowerTextView.ImageLoader create() {
            PowerImageLoader powerImageLoader = new PowerImageLoader();
            powerImageLoader.setPlaceholder(com.lordemex.xyty.baselib.R.drawable.rtp);
            return powerImageLoader;
        }
    };


    /**
     * Fills the Chu cells. Labels come from the first matching case: type "3" gives "大"/"小"; a
     * non-empty value2 gives signed handicap values; type "2" gives "主胜"/"客胜"/"平"; otherwise the
     * labels are cleared. Odds show only while matchStatus is 1.
     */
    private void bindEuropeOdds(TwoTextView homeView, TwoTextView awayView, TwoTextView drawView, DetailsIndexItem data) {

        MatchIndex matchIndex = data.data;
        // With no index data every cell hides its odds and keeps whatever label it had, since no
        // label is set on this path.
        if (matchIndex == null) {
            homeView.hideOds();
            awayView.hideOds();
            if (drawView != null) {
                drawView.hideOds();
            }
            return;
        }

        if ("3".equals(matchIndex.getTypeId())) {
            homeView.setText1("大");
            awayView.setText1("小");
        } else if (!TextUtils.isEmpty(data.data.getValue2())) {
            String ovalue = data.data.getOvalue();
            String ovalue2 = data.data.getValue2();
            // Positive values get a sign: "0.5" becomes "+0.5", "-0.5" stays as is, and "0" stays
            // "0" with no sign.
            if (!ovalue.contains("-") && !ovalue.equals("0")) {
                ovalue = "+" + ovalue;
            }
            if (!ovalue2.contains("-") && !ovalue2.equals("0")) {
                ovalue2 = "+" + ovalue2;
            }
            homeView.setText1(ovalue);
            awayView.setText1(ovalue2);
        } else if ("2".equals(data.data.getTypeId())) {
            homeView.setText1("主胜");
            awayView.setText1("客胜");
            if (drawView != null) {
                drawView.setText1("平");
            }
        } else {
            homeView.setText1(null);
            awayView.setText1(null);
        }

        // Each side is checked on its own, so a row can show home odds while away odds stay hidden
        // if only valueForType1 is present.
        if (matchItem != null && matchItem.matchStatus == 1 && data.data.valueForType1 != null) {
            homeView.showOds();
            homeView.setText2(data.data.getValueForType1ForEurope());

            // Runs after the new odds text is set, so the flash colours the value just shown.
            applyOdsChange(homeView, data.data.getHomeOdsChange());
        } else {
            homeView.hideOds();
        }

        if (matchItem != null && matchItem.matchStatus == 1 && data.data.valueForType2 != null) {
            awayView.showOds();
            awayView.setText2(data.data.getValueForType2ForEurope());

            applyOdsChange(awayView, data.data.getAwayOdsChange());
        } else {
            awayView.hideOds();
        }

        if (drawView != null) {
            if (matchItem != null && matchItem.matchStatus == 1 && data.data.valueForTypeX != null) {
                drawView.showOds();
                drawView.setText2(data.data.getValueForTypeX());

                applyOdsChange(drawView, data.data.getDrawOdsChange());
            } else {
                drawView.hideOds();
            }
        }
    }

    /**
     * Ji counterpart of bindEuropeOdds with type ids "122" and "128" instead of "3" and "2", and
     * odds shown only while matchStatus is 2; for any one status at most one of the two rows shows
     * odds.
     */
    private void bindLiveOdds(TwoTextView homeView, TwoTextView awayView, TwoTextView drawView, DetailsIndexItem data) {

        MatchIndex matchIndex = data.data;
        if (matchIndex == null) {
            homeView.hideOds();
            awayView.hideOds();
            if (drawView != null) {
                drawView.hideOds();
            }
            return;
        }

        if ("122".equals(matchIndex.getTypeId())) {
            homeView.setText1("大");
            awayView.setText1("小");
        } else if (!TextUtils.isEmpty(data.data.getValue2())) {
            String ovalue = data.data.getOvalue();
            if (!ovalue.contains("-") && !ovalue.equals("0")) {
                ovalue = "+" + ovalue;
            }
            homeView.setText1(ovalue);
            String ovalue2 = data.data.getValue2();
            if (!ovalue2.contains("-") && !ovalue2.equals("0")) {
                ovalue2 = "+" + ovalue2;
            }
            awayView.setText1(ovalue2);
        } else if ("128".equals(data.data.getTypeId())) {
            homeView.setText1("主胜");
            awayView.setText1("客胜");
            if (drawView != null) {
                drawView.setText1("平");
            }
        } else {
            homeView.setText1(null);
            awayView.setText1(null);
        }

        // Same per-side rule as the Chu row, so only sides with a non-null value show odds.
        if (matchItem != null && matchItem.matchStatus == 2 && data.data.valueForType1 != null) {
            homeView.showOds();
            homeView.setText2(data.data.getValueForType1ForEurope());

            applyOdsChange(homeView, data.data.getHomeOdsChange());
        } else {
            homeView.hideOds();
        }

        if (matchItem != null && matchItem.matchStatus == 2 && data.data.valueForType2 != null) {
            awayView.showOds();
            awayView.setText2(data.data.getValueForType2ForEurope());

            applyOdsChange(awayView, data.data.getAwayOdsChange());
        } else {
            awayView.hideOds();
        }

        if (drawView != null) {
            if (matchItem != null && matchItem.matchStatus == 2 && data.data.valueForTypeX != null) {
                drawView.showOds();
                drawView.setText2(data.data.getValueForTypeX());

                applyOdsChange(drawView, data.data.getDrawOdsChange());
            } else {
                drawView.hideOds();
            }
        }
    }

    /**
     * A user counts as logged in whenever LoginManager returns non-null user info.
     */
    private boolean isLoggedIn() {
        return LoginManager.getUserInfo() != null;
    }

    /**
     * 赔率点击
     */
    private void onOddsClick(View view) {

        // Without a login the tap opens the login screen and no bet request is built.
        if (!isLoggedIn()) {
            goToLogin(view);
            return;
        }

        if (view instanceof TwoTextView) {
            TwoTextView odsView = (TwoTextView) view;
            BtingRequest request = new BtingRequest();
            // Reads back the tags that bindBetTags set; the odds value comes from the cell's
            // current second text, so it is the value shown when tapped.
            request.setBttingItem((String) odsView.getTag(R.id.tag_second));
            request.setOdIndex((String) odsView.getTag(R.id.tag_fifth));
            request.setOd(odsView.getText2());
            request.setPlayType((String) odsView.getTag(R.id.tag_third));
            request.setTypeId((String) odsView.getTag(R.id.tag_fourth));

            // Without a match item the request goes out with no sport or match id.
            if (matchItem != null) {
                request.setSportId(matchItem.getSportId());
                request.setMatchId(matchItem.getMatchId());
            }
            LiveEventBus.get("KEY_GS_BT", BtingRequest.class).post(request);
        }
    }

    /**
     * Fetches every view first, then sets draw-cell visibility, binds both odds rows, attaches bet
     * tags by type id, and ends with team names and the collapse toggle.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailsIndexItem item, int position) {

        ImageView ivDoOpenOrClose = helper.getView(R.id.ivDoOpenOrClose);

        final PowerTextView tvHomeTeam = helper.getView(R.id.tvHomeTeam);
        final PowerTextView tvAwayTeam = helper.getView(R.id.tvAwayTeam);

        TextView tvIndexValue = helper.getView(R.id.tvIndexValue);
        TextView tvChu = helper.getView(R.id.tvChu);

        TwoTextView odvHomeChu = helper.getView(R.id.odvHomeChu);
        TwoTextView odvAwayChu = helper.getView(R.id.odvAwayChu);
        TwoTextView odvDrawChu = helper.getView(R.id.odvDrawChu);
        TextView tvJi = helper.getView(R.id.tvJi);

        TwoTextView odvHomeJi = helper.getView(R.id.odvHomeJi);
        TwoTextView odvAwayJi = helper.getView(R.id.odvAwayJi);
        TwoTextView odvDrawJi = helper.getView(R.id.odvDrawJi);
        View divider = helper.getView(R.id.divider);

        tvAwayTeam.setImageLoaderFactory(imageLoaderFactory);
        tvHomeTeam.setImageLoaderFactory(imageLoaderFactory);

        // Sport "1" shows both draw cells and sport "2" hides them; any other sport id leaves them
        // as the recycled view had them.
        if (matchItem != null) {
            if (String.valueOf(matchItem.sportId).equals("1")) {
                if (odvDrawChu != null) {
                    odvDrawChu.setVisibility(View.VISIBLE);
                }
                if (odvDrawJi != null) {
                    odvDrawJi.setVisibility(View.VISIBLE);
                }
            } else if (String.valueOf(matchItem.sportId).equals("2")) {
                if (odvDrawChu != null) {
                    odvDrawChu.setVisibility(View.GONE);
                }
                if (odvDrawJi != null) {
                    odvDrawJi.setVisibility(View.GONE);
                }
            }
        }

        tvIndexValue.setTypeface(TextSpanHelper.getTypeface());
        helper.setText(R.id.tvPlayType, item.playName);

        // Ji is bound before Chu, but each row writes only its own three cells, so the order does
        // not change the result.
        bindLiveOdds(odvHomeJi, odvAwayJi, odvDrawJi, item);

        bindEuropeOdds(odvHomeChu, odvAwayChu, odvDrawChu, item);

        MatchIndex index = item.data;
        if (index != null) {

            // The sign is dropped for display: "-0.5" shows as "0.5", while a null or empty value
            // shows "-".
            if (!TextUtils.isEmpty(index.ovalue)) {
                tvIndexValue.setText(item.data.ovalue.replace("-", ""));
            } else {
                tvIndexValue.setText("-");
            }

            // Chu cells always get the base type id ("1", "2" or "3") and Ji cells the paired id
            // ("121", "128" or "122"), whichever id of the pair the row carries.
            switch (item.data.getTypeId()) {
                case "1":
                case "121":
                    // Every cell's odIndex is the row's raw ovalue, sign included, unlike the
                    // stripped text shown in tvIndexValue.
                    bindBetTags(odvHomeChu, "主队", GsBtManager.PLAY_TYPE_HOME_AWAY, "1", item.data.getOvalue());
                    bindBetTags(odvAwayChu, "客队", GsBtManager.PLAY_TYPE_HOME_AWAY, "1", item.data.getOvalue());
                    // Home/away and over/under rows have no draw bet, so the draw cells lose their
                    // click listener.
                    bindBetTags(odvDrawChu, null, null, null, null);

                    bindBetTags(odvHomeJi, "主队", GsBtManager.PLAY_TYPE_HOME_AWAY, "121", item.data.getOvalue());
                    bindBetTags(odvAwayJi, "客队", GsBtManager.PLAY_TYPE_HOME_AWAY, "121", item.data.getOvalue());
                    bindBetTags(odvDrawJi, null, null, null, null);
                    break;
                case "2": // 胜平负
                case "128":
                    bindBetTags(odvHomeChu, "胜", GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE, "2", item.data.getOvalue());
                    bindBetTags(odvAwayChu, "负", GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE, "2", item.data.getOvalue());
                    bindBetTags(odvDrawChu, "平", GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE, "2", item.data.getOvalue());

                    bindBetTags(odvHomeJi, "胜", GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE, "128", item.data.getOvalue());
                    bindBetTags(odvAwayJi, "负", GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE, "128", item.data.getOvalue());
                    bindBetTags(odvDrawJi, "平", GsBtManager.PLAY_TYPE_WIN_DRAW_LOSE, "128", item.data.getOvalue());
                    break;
                case "3": // 大小球
                case "122":
                    bindBetTags(odvHomeChu, "大", GsBtManager.PLAY_TYPE_OVER_UNDER, "3", item.data.getOvalue());
                    bindBetTags(odvAwayChu, "小", GsBtManager.PLAY_TYPE_OVER_UNDER, "3", item.data.getOvalue());
                    bindBetTags(odvDrawChu, null, null, null, null);

                    bindBetTags(odvHomeJi, "大", GsBtManager.PLAY_TYPE_OVER_UNDER, "122", item.data.getOvalue());
                    bindBetTags(odvAwayJi, "小", GsBtManager.PLAY_TYPE_OVER_UNDER, "122", item.data.getOvalue());
                    bindBetTags(odvDrawJi, null, null, null, null);
                    break;
                default:
                    // Unknown type ids make all six cells unclickable so no bet is built from
                    // stale tags.
                    clearBetTags(odvHomeChu, odvAwayChu, odvDrawChu, odvHomeJi, odvAwayJi, odvDrawJi);
                    break;
            }
        } else {
            // A row without index data gets the same treatment as an unknown type id.
            clearBetTags(odvHomeChu, odvAwayChu, odvDrawChu, odvHomeJi, odvAwayJi, odvDrawJi);
        }

        // Logos go on the inner edges: right side of the home name and left side of the away name.
        if (matchItem != null) {

            tvHomeTeam.setDrawableRight(matchItem.hostTeamLogo);
            tvHomeTeam.setText(matchItem.getHostTeamFullName());

            tvAwayTeam.setDrawableLeft(matchItem.guestTeamLogo);
            tvAwayTeam.setText(matchItem.getGuestTeamFullName());
        }

        // A new listener is set on each bind so the toggle always acts on this holder's current
        // views.
        ivDoOpenOrClose.setOnClickListener(v -> toggleDetails(tvHomeTeam, ivDoOpenOrClose, tvAwayTeam, tvIndexValue,
                tvChu, odvHomeChu, odvAwayChu, odvDrawChu, tvJi, odvHomeJi, odvAwayJi, odvDrawJi, divider, v));
    }


    /**
     * Only stores the match; rows already on screen keep their old binding until they are bound
     * again.
     */
    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }

    /**
     * Collapses or expands a row's details. The home-name visibility alone decides which way it
     * goes, so all listed views and the icon switch together and stay in step.
     */
    private static void toggleDetails(PowerTextView homeView, ImageView toggleIcon, PowerTextView awayView, TextView indexValueView, TextView chuLabel, TwoTextView homeChuView, TwoTextView awayChuView, TwoTextView drawChuView, TextView jiLabel, TwoTextView homeJiView, TwoTextView awayJiView, TwoTextView drawJiView, View divider, View view) {
        // Visible means expanded: collapse by hiding every detail view and swapping the icon; the
        // else branch reverses each step.
        if (homeView.getVisibility() == View.VISIBLE) {

            toggleIcon.setImageDrawable(SkinCompatResources.g(toggleIcon.getContext(), R.drawable.rud));

            homeView.setVisibility(View.GONE);
            awayView.setVisibility(View.GONE);

            indexValueView.setVisibility(View.GONE);
            chuLabel.setVisibility(View.GONE);
            homeChuView.setVisibility(View.GONE);
            awayChuView.setVisibility(View.GONE);
            if (drawChuView != null) {
                drawChuView.setVisibility(View.GONE);
            }

            jiLabel.setVisibility(View.GONE);
            homeJiView.setVisibility(View.GONE);
            awayJiView.setVisibility(View.GONE);
            if (drawJiView != null) {
                drawJiView.setVisibility(View.GONE);
            }

            divider.setVisibility(View.GONE);
        } else {

            toggleIcon.setImageDrawable(SkinCompatResources.g(toggleIcon.getContext(), R.drawable.ruf));

            homeView.setVisibility(View.VISIBLE);
            awayView.setVisibility(View.VISIBLE);
            indexValueView.setVisibility(View.VISIBLE);
            chuLabel.setVisibility(View.VISIBLE);
            homeChuView.setVisibility(View.VISIBLE);
            awayChuView.setVisibility(View.VISIBLE);
            if (drawChuView != null) {
                drawChuView.setVisibility(View.VISIBLE);
            }

            jiLabel.setVisibility(View.VISIBLE);
            homeJiView.setVisibility(View.VISIBLE);
            awayJiView.setVisibility(View.VISIBLE);
            if (drawJiView != null) {
                drawJiView.setVisibility(View.VISIBLE);
            }

            divider.setVisibility(View.VISIBLE);
        }
    }

    private void goToLogin(View view) {
        // Needs the cell's context to be an Activity, because the cast runs before navigation;
        // 3000 is the request code the activity receives back.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) view.getContext(), 3000);
    }
}
