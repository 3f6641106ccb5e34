package com.lordemex.xyty.micro_video.fragment;

import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.info.InfoZoneFragment;

/** The short videos a user published; items, titles and times as in the news zone. */
public class MicroVideoZoneFragment extends InfoZoneFragment {

    public static MicroVideoZoneFragment newInstance(PersonalInfo info) {
        return withInfo(new MicroVideoZoneFragment(), info, null);
    }

    @Override
    protected String url() {
        return "/video/user/list";
    }
}
