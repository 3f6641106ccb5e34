package com.lordemex.xyty.user.data;

import com.lordemex.xyty.xyty2.model.entity.FocusListBean;

/** The follow list page of a user: its users (list) as in the followed experts' page. */
public class AttentionResponseData extends FocusListBean {
}
