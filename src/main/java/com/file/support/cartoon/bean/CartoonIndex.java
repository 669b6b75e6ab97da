/*
 * Data for one section of the index: a title and two lists of CartoonItem, books and banners. Only
 * getters exist, so a section without one of the lists returns null for it.
 */
package com.file.support.cartoon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One section of the index; itemType picks its row layout in CartoonAdapter.
 */
public class CartoonIndex implements MultiItemEntity {
    /**
     * Left at 0 when the data has no itemType.
     */
    private int itemType;
    private String title;
    private List<CartoonItem> books;
    private List<CartoonItem> banners;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public List<CartoonItem> getBooks() {
        return books;
    }

    public List<CartoonItem> getBanners() {
        return banners;
    }
}
