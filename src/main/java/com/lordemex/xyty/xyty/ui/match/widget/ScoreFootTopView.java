/*
 * Fills the football top line: the league name in the language chosen in settings, and a status
 * text worked out from the match's time and status fields.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.match.ConstantStatusCode;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.common.utils.Utils;
import com.lordemex.xyty.xyty.utils.Constants;

/** Top line of a football row: league (hidden in compact mode) and the status text, red while playing. */
public class ScoreFootTopView extends FrameLayout {
    public ScoreFootTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.score_foot_top, this);
    }

    public void bindData(MatchScheduleListItemBean entity, BaseViewHolder holder, int listType, int focusId, boolean compact, int loadType) {
        TextView league = findViewById(R.id.hisfrMatchNameTv);
        // Compact mode only hides the league name; its text is still set below.
        league.setVisibility(compact ? GONE : VISIBLE);
        // Utils.getLangName picks among the simplified, traditional and English league names by
        // the language setting.
        league.setText(Utils.getLangName(Constants.ScoreSetConstant.Companion.getLanguage(), entity.leagueName,
                entity.tcLeagueName, entity.enLeagueName, 0, 1));
        // The label is also stored on entity.statusLable, so code that reads the entity later sees
        // the text from the latest bind. The last argument is 1 here and 2 in the basketball top
        // line.
        entity.statusLable = ConstantStatusCode.getSCString(entity.matchTime, entity.status, entity.statusCode,
                (int) entity.timePlayed, entity.timeInjuryAdd, 1);
        TextView status = findViewById(R.id.hisfrLvModeTv);
        status.setText(entity.statusLable);
        // Status 2 gives red text; every other status gives the grey skin colour. holder,
        // listType, focusId and loadType are not read.
        status.setTextColor(AppUtils.getColor(entity.status == 2 ? R.color.color_ff4343 : R.color.skin_9ba7bd_66ffffff));
    }
}
