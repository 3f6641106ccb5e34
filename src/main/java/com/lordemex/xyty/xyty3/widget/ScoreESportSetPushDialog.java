/*
 * Builds check boxes for one game's notice events and keeps each box in step with the stored
 * NoticeConfig. The constructor picks the event names from the game code and notif, and the config
 * read there sets each box's starting state. On every change the config is read again, one field
 * is changed and the config is saved back. getCountText sets the stored count of selected events
 * against the number of names shown.
 */
package com.lordemex.xyty.xyty3.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lordemex.xyty.baselib.data.MatchEnum;
import com.lordemex.xyty.config.NoticeConfig;
import com.lordemex.xyty.manager.MatchNoticeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches one game's in-match events on and off (with notif, also the game-won notice); each
 * change is saved at once. getCountText gives "on/all" for the settings row.
 */
public class ScoreESportSetPushDialog extends Dialog {
    private final int code;
    private final boolean notif;
    /**
     * CS gives 4 names, DOTA 4 and any other code 6; notif adds one more, so a CS dialog with
     * notif shows 5.
     */
    private final List<String> names = new ArrayList<>();

    public ScoreESportSetPushDialog(Context context, int code, boolean notif) {
        super(context);
        this.code = code;
        this.notif = notif;
        if (code == MatchEnum.CS.code) {
            names.add("手枪局");
            names.add("第二手枪局");
            names.add("先赢五回合");
            names.add("先赢十回合");
        } else {
            names.add("一血");
            names.add("十杀");
            names.add("一塔");
            names.add("五杀");
            if (code != MatchEnum.DOTA.code) {
                names.add("首大龙");
                names.add("首小龙");
            }
        }
        if (notif) {
            names.add("小局胜利");
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        NoticeConfig config = MatchNoticeManager.getSetting(code, notif);
        for (String name : names) {
            CheckBox box = new CheckBox(context);
            box.setText(name);
            box.setChecked(get(config, name));
            box.setOnCheckedChangeListener((v, checked) -> {
                // Reading again before each change keeps this save from undoing what other boxes
                // saved since the dialog opened.
                NoticeConfig saved = MatchNoticeManager.getSetting(code, notif);
                set(saved, name, checked);
                MatchNoticeManager.saveSetting(code, notif, saved);
            });
            content.addView(box);
        }
        setContentView(content);
    }

    public String getCountText() {
        NoticeConfig config = MatchNoticeManager.getSetting(code, notif);
        // The count comes from storage: with notif the notif count, otherwise the selected count,
        // over names.size(). For example, 3/6 for a game that is neither CS nor DOTA, without
        // notif.
        return (notif ? config.getNotifSelectedCount() : config.getSelectedCount()) + "/" + names.size();
    }

    /**
     * Maps a shown name to its NoticeConfig getter; any name not listed, the notif-only one
     * included, falls to getSmallWin.
     */
    private static boolean get(NoticeConfig c, String name) {
        switch (name) {
            case "手枪局": return c.getFirstGun();
            case "第二手枪局": return c.getSecondGun();
            case "先赢五回合": return c.getFirstFiveRound();
            case "先赢十回合": return c.getFirstTenRound();
            case "一血": return c.getFirstBlood();
            case "十杀": return c.getTenKill();
            case "一塔": return c.getFirstTower();
            case "五杀": return c.getFiveKills();
            case "首大龙": return c.getFirstBigDragon();
            case "首小龙": return c.getFirstSmallDragon();
            default: return c.getSmallWin();
        }
    }

    /**
     * Mirror of get: names and fields must stay paired the same way in both, or a box would show
     * one field and change another.
     */
    private static void set(NoticeConfig c, String name, boolean on) {
        switch (name) {
            case "手枪局": c.setFirstGun(on); break;
            case "第二手枪局": c.setSecondGun(on); break;
            case "先赢五回合": c.setFirstFiveRound(on); break;
            case "先赢十回合": c.setFirstTenRound(on); break;
            case "一血": c.setFirstBlood(on); break;
            case "十杀": c.setTenKill(on); break;
            case "一塔": c.setFirstTower(on); break;
            case "五杀": c.setFiveKills(on); break;
            case "首大龙": c.setFirstBigDragon(on); break;
            case "首小龙": c.setFirstSmallDragon(on); break;
            default: c.setSmallWin(on);
        }
    }
}
