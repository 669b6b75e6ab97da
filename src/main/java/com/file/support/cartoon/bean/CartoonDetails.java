/*
 * Details of one book as DetailsBaseActivity uses them: title, cover, intro, chapters and
 * comments. There is no getter for id, and a list the data lacks stays null.
 */
package com.file.support.cartoon.bean;

import java.util.List;

public class CartoonDetails {
    private String id;
    private String title;
    private String cover;
    private String intro;
    private List<Chapter> chapters;
    private List<Chat> chats;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Chat> getChats() {
        return chats;
    }
}
