/*
 * Plugs a user's published news into BaseZoneFragment by supplying the endpoint, InfoNews as item
 * type, the news title as each row's title and its publish time as the row's time.
 * AnchorZoneFragment subclasses it and keeps these rows but changes the url.
 */
package com.lordemex.xyty.xyty1.ui.personal.view.info;

import com.lordemex.xyty.xyty1.data.InfoNews;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.BaseZoneFragment;

/** The news a user published. */
public class InfoZoneFragment extends BaseZoneFragment<InfoNews> {

    public static InfoZoneFragment newInstance(PersonalInfo info) {
        return withInfo(new InfoZoneFragment(), info, null);
    }

    @Override
    protected String url() {
        return "/info/user/news";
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
