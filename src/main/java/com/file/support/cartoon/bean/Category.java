/*
 * One label of a book: a title and a colour, both strings.
 */
package com.file.support.cartoon.bean;

public class Category {
    private String title;
    private String color;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
