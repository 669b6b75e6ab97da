/*
 * One book as listed: its id, title, cover images (cover, coverl, crosswise_img), intro, tags,
 * star, item_category, jump_url and a list of Category labels. As a MultiItemEntity it gives
 * itemType to a multi-type adapter to pick a row layout. Every value except itemType and category
 * is a string, star included, so callers parse them before any number use.
 */
package com.file.support.cartoon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CartoonItem implements MultiItemEntity {
    private String id;
    private String title;
    private String cover;
    private String coverl;
    private String crosswise_img;
    private String intro;
    private String tags;
    private String star;
    private String item_category;
    private String jump_url;
    private int itemType;
    /**
     * Null when the data has none.
     */
    private List<Category> category;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverl() {
        return coverl;
    }

    public String getCrosswise_img() {
        return crosswise_img;
    }

    public String getIntro() {
        return intro;
    }

    public String getTags() {
        return tags;
    }

    public String getStar() {
        return star;
    }

    public String getItem_category() {
        return item_category;
    }

    public String getJump_url() {
        return jump_url;
    }

    public List<Category> getCategory() {
        return category;
    }
}
