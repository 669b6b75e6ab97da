/*
 * Header of the index: its ClassTab list, null when absent.
 */
package com.file.support.cartoon.bean;

import java.util.List;

public class IndexHeader {
    private List<ClassTab> tabs;

    public List<ClassTab> getTabs() {
        return tabs;
    }
}
