package com.pelrorex.baselib.api;

import com.lordemex.xyty.baselib.api.data.MatchLibInfoBarStat;
import com.lordemex.xyty.xyty2.entity.BarInfo;
import java.util.List;

/** Base of the data-bank season screens' view models. */
public abstract class BaseMatchLibInfoVM {

    /** Turns a season's bar statistics into the bar groups a chart shows; given by the screen. */
    public interface MatchTask {
        List<List<BarInfo>> toBarGroups(MatchLibInfoBarStat bar);
    }
}
