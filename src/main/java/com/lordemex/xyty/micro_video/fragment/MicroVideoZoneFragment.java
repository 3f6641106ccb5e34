package com.lordemex.xyty.micro_video.fragment;

import com.lordemex.xyty.xyty1.data.InfoNews;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.BaseZoneFragment;

/** The short videos a user published. */
public class MicroVideoZoneFragment extends BaseZoneFragment<InfoNews> {

    public static MicroVideoZoneFragment newInstance(PersonalInfo info) {
        return withInfo(new MicroVideoZoneFragment(), info, null);
    }

    @Override
    protected String url() {
        return "/video/user/list";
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
