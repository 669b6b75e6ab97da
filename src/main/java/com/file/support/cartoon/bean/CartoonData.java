/*
 * Data of the index: its list of sections, each a CartoonIndex.
 */
package com.file.support.cartoon.bean;

import java.util.List;

public class CartoonData {
    private List<CartoonIndex> book_list;

    public List<CartoonIndex> getBook_list() {
        return book_list;
    }
}
