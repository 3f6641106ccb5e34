/*
 * Edits match notification settings kept by MatchNoticeManager: mute, vibrate and push switches,
 * per-sport selection counts, notification scope, event push count and typesetting style. initView
 * binds the views, creates two ScoreESportSetPushDialog instances per sport (flag false and flag
 * true), and hides rows for sports that MatchESportConfig disables. initData fills every label
 * from MatchNoticeManager. initListener wires row clicks to open dialogs, and each dismiss
 * listener copies a dialog's getCountText back into its label. Checkbox clicks write straight to
 * MatchNoticeManager, while the typesetting label follows a LiveEventBus event.
 */
package com.lordemex.xyty.xyty3.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.player.util.ToastUtils;
import com.lordemex.xyty.baselib.data.MatchEnum;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.config.match.MatchESportConfig;
import com.lordemex.xyty.manager.MatchNoticeManager;
import com.lordemex.xyty.manager.VibratorManager;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.base.BaseESportsActivity;
import com.lordemex.xyty.xyty3.widget.ScoreESportSetPushDialog;
import com.lordemex.xyty.xyty3.widget.ScoreESportSetTypeSettingDialog;
import com.lordemex.xyty.xyty3.widget.ScoreEsportPushDialog;
import com.lordemex.xyty.xyty3.widget.ScoreEsportSetMatchRemainDialog;

/**
 * 比赛设置相关页面
 */
public class SubmitFeedbackActivity extends BaseESportsActivity {

    /**
     * Labels for each sport's false-flag dialog. initData fills them, and they are refreshed when
     * that dialog is dismissed.
     */
    private TextView dota2Count;
    private TextView lolCount;
    private TextView csgoCount;
    private TextView kogCount;
    /**
     * Labels paired with the true-flag dialogs, refreshed the same way.
     */
    private TextView dota2NotifText;
    private TextView lolNotifText;
    private TextView csgoNotifText;
    private TextView kogNotifText;
    private TextView notifScopeText;
    private TextView eventPushCountText;
    private CommonTitleBar titleBar;
    /**
     * Dialogs built with the true flag. Their matching labels read getNotifSelectedCount from the
     * true-flag settings in initData.
     */
    private ScoreESportSetPushDialog dota2NotifDialog;
    private ScoreESportSetPushDialog lolNotifDialog;
    private ScoreESportSetPushDialog csgoNotifDialog;
    private ScoreESportSetPushDialog kogNotifDialog;
    /**
     * Recreated on each click of the scope row, so this field only holds the latest instance.
     */
    private ScoreEsportSetMatchRemainDialog notifScopeDialog;
    /**
     * Dialogs built with the false flag. Their labels read getSelectedCount from the false-flag
     * settings. They are created once in initView and reused on every click, so the dismiss
     * listeners set in initListener stay attached.
     */
    private ScoreESportSetPushDialog dota2Dialog;
    private ScoreESportSetPushDialog lolDialog;
    private ScoreESportSetPushDialog csgoDialog;
    private ScoreESportSetPushDialog kogDialog;
    private CheckBox muteCheckBox;
    private CheckBox vibrateCheckBox;
    private TextView languageText;
    private CheckBox pushCheckBox;
    private RelativeLayout dota2Layout;
    private RelativeLayout lolLayout;
    private RelativeLayout csgoLayout;
    private RelativeLayout kogLayout;
    /**
     * Recreated on each click, like notifScopeDialog; onMatchPushDismissed reads the count from
     * whatever instance this field holds.
     */
    private ScoreEsportPushDialog matchPushDialog;

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        // Returns the title bar bound in initView; it is null before initView runs.
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r64;
    }

    @Override
    protected void initVM() {
    }

    /**
     * 更新排版展示文字
     */
    private void updateLanguageText(Boolean isProfessional) {
        // Chooses between the same two strings that initData picks from the stored typesetting
        // flag.
        if (isProfessional) {
            languageText.setText("专业竖版");
        } else {
            languageText.setText("传统横版");
        }
    }

    @Override
    protected void observeEvent() {
        // Observing with this activity as owner ties the subscription to its lifecycle. The label
        // therefore follows typesetting values posted on this key without manual unregistering.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class)
                .observe(this, isProfessional -> updateLanguageText(isProfessional));
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) findView(R.id.commtitleBar);
        dota2Count = (TextView) findView(R.id.tv_match_dota2);
        lolCount = (TextView) findView(R.id.tv_match_lol);
        csgoCount = (TextView) findView(R.id.tv_match_csgo);
        kogCount = (TextView) findView(R.id.tv_match_kog);
        languageText = (TextView) findView(R.id.tv_language);
        dota2Layout = (RelativeLayout) findView(R.id.rl_dota2);
        lolLayout = (RelativeLayout) findView(R.id.rl_lol);
        csgoLayout = (RelativeLayout) findView(R.id.rl_csgo);
        kogLayout = (RelativeLayout) findView(R.id.rl_kog);
        notifScopeText = (TextView) findView(R.id.tv_notif_scope);
        dota2NotifText = (TextView) findView(R.id.tv_dota2_notif);
        lolNotifText = (TextView) findView(R.id.tv_lol_notif);
        csgoNotifText = (TextView) findView(R.id.tv_csgo_notif);
        kogNotifText = (TextView) findView(R.id.tv_kog_notif);
        eventPushCountText = (TextView) findView(R.id.tv_event_push_count);

        muteCheckBox = (CheckBox) findView(R.id.rb_match_mute);
        vibrateCheckBox = (CheckBox) findView(R.id.rb_match_vibrate);
        pushCheckBox = (CheckBox) findView(R.id.rb_match_push);

        // The true or false flag matches the argument that initData passes to getDotaSetting and
        // the other getters for the label each dialog later refreshes.
        dota2Dialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, false);
        lolDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, false);
        csgoDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, false);
        kogDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, false);

        dota2NotifDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, true);
        lolNotifDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, true);
        csgoNotifDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, true);
        kogNotifDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, true);
        // Runs after the four row layouts above are bound, because it hides them.
        updateMatchVisibility();
    }

    /**
     * 更新比赛展示相关信息
     */
    private void updateMatchVisibility() {
        // For each sport that MatchESportConfig disables, both its settings row and its match row
        // are hidden. Rows for enabled sports keep their layout visibility.
        if (!MatchESportConfig.isDotaEnabled()) {
            //dota2
            dota2Layout.setVisibility(View.GONE);
            findView(R.id.rl_match_dota2).setVisibility(View.GONE);
        }
        if (!MatchESportConfig.isLolEnabled()) {
            //lol
            lolLayout.setVisibility(View.GONE);
            findView(R.id.rl_match_lol).setVisibility(View.GONE);
        }
        if (!MatchESportConfig.isCsEnabled()) {
            //cs:go
            csgoLayout.setVisibility(View.GONE);
            findView(R.id.rl_match_csgo).setVisibility(View.GONE);
        }
        if (!MatchESportConfig.isKogEnabled()) {
            //kog
            kogLayout.setVisibility(View.GONE);
            findView(R.id.rl_match_kog).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        //消息免打扰
        muteCheckBox.setChecked(MatchNoticeManager.isMuteEnabled());
        vibrateCheckBox.setChecked(MatchNoticeManager.isVibrateEnabled());
        pushCheckBox.setChecked(MatchNoticeManager.isPushEnabled());
        // dota2
        dota2Count.setText(MatchNoticeManager.getDotaSetting(false).getSelectedCount() + "/4");
        //lol
        lolCount.setText(MatchNoticeManager.getLolSetting(false).getSelectedCount() + "/6");
        //csgo
        csgoCount.setText(MatchNoticeManager.getCsgoSetting(false).getSelectedCount() + "/4");
        //kog
        kogCount.setText(MatchNoticeManager.getKogSetting(false).getSelectedCount() + "/6");

        // Each numerator comes from the stored settings, and each denominator is fixed in the
        // text; for example, three selected DOTA notification items show "3/5". After a dialog
        // closes, its getCountText replaces the whole string.
        dota2NotifText.setText(MatchNoticeManager.getDotaSetting(true).getNotifSelectedCount() + "/5");
        lolNotifText.setText(MatchNoticeManager.getLolSetting(true).getNotifSelectedCount() + "/7");
        csgoNotifText.setText(MatchNoticeManager.getCsgoSetting(true).getNotifSelectedCount() + "/5");
        kogNotifText.setText(MatchNoticeManager.getKogSetting(true).getNotifSelectedCount() + "/7");
        eventPushCountText.setText(MatchNoticeManager.getEventPushCount() + "/2");
        // MatchNoticeManager converts the stored scope value to display text. openNotifScope later
        // replaces it with the string the scope dialog hands back.
        notifScopeText.setText(MatchNoticeManager.getNotifScopeText(MatchNoticeManager.getNotifScope()));

        languageText.setText(MatchNoticeManager.isProfessionalTypesetting() ? "专业竖版" : "传统横版");
    }

    @Override
    protected void initListener() {
        titleBar.setListener(this::onTitleBarClick);
        muteCheckBox.setOnClickListener(this::onMuteChanged);
        vibrateCheckBox.setOnClickListener(this::onVibrateChanged);
        pushCheckBox.setOnClickListener(this::onPushSwitchChanged);
        // These listeners fire on every dismissal, whether or not anything changed. They can only
        // be attached here because initView already created the dialogs.
        dota2Dialog.setOnDismissListener(this::refreshDota2Count);
        csgoDialog.setOnDismissListener(this::refreshCsgoCount);
        lolDialog.setOnDismissListener(this::refreshLolCount);
        kogDialog.setOnDismissListener(this::refreshKogCount);
        dota2NotifDialog.setOnDismissListener(this::refreshDota2NotifText);
        lolNotifDialog.setOnDismissListener(this::refreshLolNotifText);
        csgoNotifDialog.setOnDismissListener(this::refreshCsgoNotifText);
        kogNotifDialog.setOnDismissListener(this::refreshKogNotifText);
        findViewById(R.id.ll_Language_switch)
                .setOnClickListener(this::openLanguageSwitch);
        findViewById(R.id.ll_match_dota2)
                .setOnClickListener(this::showDota2Dialog);
        findViewById(R.id.ll_match_lol)
                .setOnClickListener(this::showLolDialog);
        findViewById(R.id.ll_match_csgo)
                .setOnClickListener(this::showCsgoDialog);
        findViewById(R.id.ll_match_kog)
                .setOnClickListener(this::showKogDialog);
        findViewById(R.id.ll_dota2_notif)
                .setOnClickListener(this::showDota2NotifDialog);
        findViewById(R.id.ll_lol_notif)
                .setOnClickListener(this::showLolNotifDialog);
        findViewById(R.id.ll_csgo_notif)
                .setOnClickListener(this::showCsgoNotifDialog);
        findViewById(R.id.ll_kog_notif)
                .setOnClickListener(this::showKogNotifDialog);

        // The scope and push dialogs do not exist yet. openNotifScope and openMatchPush build a
        // new one on each click and attach its listener then.
        findViewById(R.id.ll_notif_scope)
                .setOnClickListener(this::openNotifScope);
        findViewById(R.id.ll_match_push)
                .setOnClickListener(this::openMatchPush);

        // Both tips rows open LiveSquareActivity and differ only in the "type" extra: 1 for the
        // in-app row, 2 for the out-of-app row.
        findViewById(R.id.tipsInApp)
                .setOnClickListener(this::openTipsInAppSquare);
        findViewById(R.id.tipsOutApp)
                .setOnClickListener(this::openTipsOutAppSquare);

        findViewById(R.id.ll_tips_match_info)
                .setOnClickListener(this::openStreamAnalytics);
        VibratorManager.INSTANCE.bindVibration(muteCheckBox, vibrateCheckBox, pushCheckBox);
    }


    private void onTitleBarClick(View view, int action, String s) {
        // 2: 左侧返回按钮
        if (action == 2) {
            finish();
        }
    }

    private void onMuteChanged(View view) {
        // A CheckBox toggles before its click listener runs, so isChecked already returns the new
        // state that is stored here.
        MatchNoticeManager.setMuteEnabled(muteCheckBox.isChecked());
    }

    /**
     * The dialog's getCountText supplies the full label, replacing the text initData built. The
     * same applies to the seven refresh methods below.
     */
    private void refreshDota2Count(DialogInterface dialog) {
        dota2Count.setText(dota2Dialog.getCountText());
    }

    private void refreshLolCount(DialogInterface dialog) {
        lolCount.setText(lolDialog.getCountText());
    }

    private void refreshCsgoCount(DialogInterface dialog) {
        csgoCount.setText(csgoDialog.getCountText());
    }

    private void refreshKogCount(DialogInterface dialog) {
        kogCount.setText(kogDialog.getCountText());
    }

    private void refreshDota2NotifText(DialogInterface dialog) {
        dota2NotifText.setText(dota2NotifDialog.getCountText());
    }

    private void refreshLolNotifText(DialogInterface dialog) {
        lolNotifText.setText(lolNotifDialog.getCountText());
    }

    private void refreshCsgoNotifText(DialogInterface dialog) {
        csgoNotifText.setText(csgoNotifDialog.getCountText());
    }

    private void refreshKogNotifText(DialogInterface dialog) {
        kogNotifText.setText(kogNotifDialog.getCountText());
    }


    private void openLanguageSwitch(View view) {
        // No listener is attached. The label changes only through the observer in observeEvent,
        // when a typesetting value is posted on its key.
        new ScoreESportSetTypeSettingDialog(mContext).show();
    }

    private void showDota2Dialog(View view) {
        dota2Dialog.show();
    }

    private void showLolDialog(View view) {
        lolDialog.show();
    }

    private void showCsgoDialog(View view) {
        csgoDialog.show();
    }

    private void showKogDialog(View view) {
        kogDialog.show();
    }

    private void showDota2NotifDialog(View view) {
        dota2NotifDialog.show();
    }

    private void showLolNotifDialog(View view) {
        lolNotifDialog.show();
    }

    private void showCsgoNotifDialog(View view) {
        csgoNotifDialog.show();
    }

    private void showKogNotifDialog(View view) {
        kogNotifDialog.show();
    }


    private void onPushSwitchChanged(View view) {
        // Same pattern as onMuteChanged: the toggled state is read and stored immediately.
        MatchNoticeManager.setPushEnabled(pushCheckBox.isChecked());
    }

    private void onVibrateChanged(View view) {
        // Stores the already-toggled vibrate state.
        MatchNoticeManager.setVibrateEnabled(vibrateCheckBox.isChecked());
    }

    private void openNotifScope(View view) {
        // A fresh dialog for each click; its listener writes the string the dialog reports into
        // notifScopeText.
        notifScopeDialog = new ScoreEsportSetMatchRemainDialog(this);
        notifScopeDialog.setListener(this::setNotifScopeText);
        notifScopeDialog.show();
    }

    private void setNotifScopeText(String s) {
        notifScopeText.setText(s);
    }

    private void openMatchPush(View view) {
        matchPushDialog = new ScoreEsportPushDialog(this);
        // onMatchPushDismissed reads the count through the field, which at that point holds the
        // instance created here.
        matchPushDialog.setOnDismissListener(this::onMatchPushDismissed);
        matchPushDialog.show();
    }

    private void onMatchPushDismissed(DialogInterface dialog) {
        eventPushCountText.setText(matchPushDialog.getCountText());
        // The success toast appears on every dismissal of this dialog, however it was closed.
        ToastUtils.showToast("设置成功");
    }

    private void openTipsInAppSquare(View view) {
        startActivity(new Intent(mContext, LiveSquareActivity.class)
                .putExtra("type", 1));
    }

    private void openTipsOutAppSquare(View view) {
        startActivity(new Intent(mContext, LiveSquareActivity.class)
                .putExtra("type", 2));
    }

    private void openStreamAnalytics(View view) {
        startActivity(new Intent(mContext, StreamAnalyticsActivity.class));
    }

    public static void start(Activity activity) {
        // A null activity makes the call a no-op.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, SubmitFeedbackActivity.class));
    }
}
