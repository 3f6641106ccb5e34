package com.lordemex.xyty.xyty1.ui.personal.view.anchor;

import com.lordemex.xyty.xyty1.data.InfoNews;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.BaseZoneFragment;

/** The live shows of an anchor (by its anchor id). */
public class AnchorZoneFragment extends BaseZoneFragment<InfoNews> {

    public static AnchorZoneFragment newInstance(PersonalInfo info, String anchorId) {
        return withInfo(new AnchorZoneFragment(), info, anchorId);
    }

    @Override
    protected String url() {
        return "/live/anchor/list";
    }

    @Override
    protected Class<InfoNews> itemClass() {
        return InfoNews.class;
    }

    @Override
    protected String title(InfoNews item) {
        return item.getTitle();
    }

    @Override
    protected String time(InfoNews item) {
        return item.getPublishTime();
    }
}
