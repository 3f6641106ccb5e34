package com.lordemex.xyty.xyty1.ui.personal.view.anchor;

import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.info.InfoZoneFragment;

/** The live shows of an anchor (by its anchor id); items, titles and times as in the news zone. */
public class AnchorZoneFragment extends InfoZoneFragment {

    public static AnchorZoneFragment newInstance(PersonalInfo info, String anchorId) {
        return withInfo(new AnchorZoneFragment(), info, anchorId);
    }

    @Override
    protected String url() {
        return "/live/anchor/list";
    }
}
