/*
 * One tab of the index header: a title, an icon and a jump_url, all strings.
 */
package com.file.support.cartoon.bean;

public class ClassTab {
    private String title;
    private String icon;
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }
}
