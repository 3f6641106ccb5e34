/*
 * Fills in BaseZoneFragment's hooks for materials: the endpoint, the row class to parse, the title
 * and time a row shows, and what a tap opens. newInstance hands the person's info to withInfo,
 * with null as the third argument.
 */
package com.lordemex.xyty.xyty2.view.ui.fragemnt;

import com.lordemex.xyty.xyty1.data.MaterialDetailParams;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.BaseZoneFragment;
import com.lordemex.xyty.xyty2.model.entity.MaterialData;
import com.lordemex.xyty.xyty2.view.ui.activity.LikeHistoryActivity;

/** The materials (tips) an expert published; one opens its detail. */
public class MaterialZoneFragment extends BaseZoneFragment<MaterialData> {

    public static MaterialZoneFragment newInstance(PersonalInfo info) {
        return withInfo(new MaterialZoneFragment(), info, null);
    }

    @Override
    protected String url() {
        return "/material/user/list";
    }

    @Override
    protected Class<MaterialData> itemClass() {
        return MaterialData.class;
    }

    @Override
    protected String title(MaterialData item) {
        return item.getTitle();
    }

    @Override
    protected String time(MaterialData item) {
        return item.getCreatedDate();
    }

    @Override
    protected void onItemClick(MaterialData item) {
        // The detail page gets the id as a string, so 42 becomes "42". MaterialListFragment opens
        // a material the same way.
        LikeHistoryActivity.start2(this, new MaterialDetailParams(String.valueOf(item.getId())));
    }
}
