package com.lordemex.xyty.xyty1.ui.personal.view.info;

import com.lordemex.xyty.xyty1.ui.personal.view.community.CommunityZoneFragment;

/** The comments and replies a user wrote (router path "/INFORMATION/InfoZoneCommentFragment"); rows as in the posts zone. */
public class InfoZoneCommentFragment extends CommunityZoneFragment {

    @Override
    protected String url() {
        return "/info/user/comments";
    }
}
