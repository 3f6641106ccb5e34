package com.lordemex.xyty.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A circle's post list.
 */
public class CircleDetailListBean {
    /**
     * One row of the list; itemType picks its layout.
     */
    public static class CircleItemBeam implements MultiItemEntity {
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
