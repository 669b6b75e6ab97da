/*
 * One comment under a book, shown by DetailsBaseActivity: name, avatar, time and content, all
 * strings.
 */
package com.file.support.cartoon.bean;

public class Chat {
    private String name;
    private String avatar;
    private String time;
    private String content;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
