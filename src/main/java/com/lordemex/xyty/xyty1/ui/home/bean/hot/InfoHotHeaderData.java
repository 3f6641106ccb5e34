package com.lordemex.xyty.xyty1.ui.home.bean.hot;

import com.lordemex.xyty.xyty1.data.InfoNews;

import java.util.List;

/** The header of the hot news list: banners, bullet (headline) blocks and special blocks. */
public class InfoHotHeaderData {
    private List<InfoNews> bannerList;
    private List<InfoNews> bulletBlocks;
    private List<InfoNews> specialBlocks;

    public List<InfoNews> getBannerList() {
        return bannerList;
    }

    public List<InfoNews> getBulletBlocks() {
        return bulletBlocks;
    }

    public List<InfoNews> getSpecialBlocks() {
        return specialBlocks;
    }
}
