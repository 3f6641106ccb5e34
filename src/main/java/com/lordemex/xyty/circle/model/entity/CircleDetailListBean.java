package com.lordemex.xyty.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A circle's post list.
 */
public class CircleDetailListBean {
    public List<CircleItemBeam> list;

    /**
     * One row of the list, a post: its author's name and its text; itemType picks its layout.
     */
    public static class CircleItemBeam implements MultiItemEntity {
        public int itemType;
        public String nickName;
        public String content;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
