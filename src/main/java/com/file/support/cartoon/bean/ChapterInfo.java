package com.file.support.cartoon.bean;

import java.util.List;

/**
 * The pages of one chapter and the id and title of the next one (empty after the last).
 */
public class ChapterInfo {
    private List<ChapterImage> list;
    private String next_chapter_id;
    private String next_chapter_title;

    public List<ChapterImage> getList() {
        return list;
    }

    public String getNext_chapter_id() {
        return next_chapter_id;
    }

    public String getNext_chapter_title() {
        return next_chapter_title;
    }
}
