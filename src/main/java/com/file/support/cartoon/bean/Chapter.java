/*
 * One chapter of a book. The strip and catalogue rows carry it as their view tag, and its id is
 * what loadChapters sends. Every field is a string, so free and is_read are compared as text.
 */
package com.file.support.cartoon.bean;

public class Chapter {
    private String id;
    private String chapter_name;
    private String chaptercover;
    /**
     * "1" free, "0" locked, "2" VIP only.
     */
    private String free;
    /**
     * "1" read, "0" not yet.
     */
    private String is_read;
    /**
     * Kept as a string, not parsed.
     */
    private String addtime;

    public String getId() {
        return id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getChaptercover() {
        return chaptercover;
    }

    public String getFree() {
        return free;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getAddtime() {
        return addtime;
    }
}
