/*
 * Plugs a user's community posts into BaseZoneFragment by supplying the endpoint, CommunityPost as
 * item type, the post content as each row's title and an empty string as each row's time.
 */
package com.lordemex.xyty.xyty1.ui.personal.view.community;

import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty.xyty1.ui.personal.view.BaseZoneFragment;

/** The community posts of a user. */
public class CommunityZoneFragment extends BaseZoneFragment<CommunityPost> {

    public static CommunityZoneFragment newInstance(PersonalInfo info) {
        // Passes null in the slot where AnchorZoneFragment puts its anchor id, so only info goes
        // along.
        return withInfo(new CommunityZoneFragment(), info, null);
    }

    @Override
    protected String url() {
        return "/community/user/posts";
    }

    @Override
    protected Class<CommunityPost> itemClass() {
        return CommunityPost.class;
    }

    @Override
    protected String title(CommunityPost item) {
        return item.getContent();
    }

    @Override
    protected String time(CommunityPost item) {
        return "";
    }
}
