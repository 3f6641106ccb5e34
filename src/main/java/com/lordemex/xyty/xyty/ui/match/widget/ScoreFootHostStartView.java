package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.common.widget.shinebutton.ShineButton;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.common.utils.Utils;
import com.lordemex.xyty.xyty.utils.Constants;

/** Body of a football row: follow star, team names, and the middle part each kind of row binds. */
public abstract class ScoreFootHostStartView extends FrameLayout {
    public ScoreFootHostStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.score_foot_body, this);
    }

    /** listType 3 hides the follow star; loadType is 1 for a started row, 2 for a not-started one. */
    public void bindData(MatchScheduleListItemBean entity, BaseViewHolder holder, int listType, int loadType) {
        ShineButton star = findViewById(R.id.hisfrStarIv);
        star.setChecked(entity.focus == 1);
        star.setVisibility(listType == 3 ? GONE : VISIBLE);
        int language = Constants.ScoreSetConstant.Companion.getLanguage();
        setText(R.id.hisfrMatchTeamLeftTv, Utils.getLangName(language, entity.hostTeamName, entity.tcHostTeamName, entity.enHostTeamName, 1, 1));
        setText(R.id.hisfrMatchTeamRightTv, Utils.getLangName(language, entity.guestTeamName, entity.tcGuestTeamName, entity.enGuestTeamName, 1, 1));
        bindContent(entity);
    }

    protected abstract void bindContent(MatchScheduleListItemBean entity);

    protected void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /** The heat of a hot match. */
    protected void showHeat(MatchScheduleListItemBean entity) {
        findViewById(R.id.tv_online_people_num).setVisibility(VISIBLE);
        setText(R.id.tv_online_people_num, String.valueOf(entity.getHotValue()));
    }
}
