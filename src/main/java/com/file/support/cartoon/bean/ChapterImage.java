/*
 * One row of a chapter's page list. itemType picks its row layout. Width and height are strings
 * that must be parsed before sizing anything. jump_url and ad_config are plain data with no
 * behaviour here.
 */
package com.file.support.cartoon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.file.support.mob.bean.PostConfig;

/**
 * One row of a chapter: itemType 1 an image, 2 an ad.
 */
public class ChapterImage implements MultiItemEntity {
    /**
     * 0 when absent, which matches neither 1 nor 2.
     */
    private int itemType;
    private String img_path;
    private String width;
    private String height;
    private String jump_url;
    private PostConfig ad_config;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getJump_url() {
        return jump_url;
    }

    public PostConfig getAd_config() {
        return ad_config;
    }
}
