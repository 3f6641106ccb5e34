/*
 * Multi-type list adapter for circle detail items, created with a null data list; its protected
 * constructor limits creation to this package and subclasses, and convert binds no fields.
 */
package com.lordemex.xyty.circle.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.circle.model.entity.CircleDetailListBean;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {
    protected CircleDetailAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleDetailListBean.CircleItemBeam circleItemBeam, int i) {

    }

}
