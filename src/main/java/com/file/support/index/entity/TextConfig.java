/*
 * Holds the app's display texts, one getter per field. No code here sets the fields, so any text
 * absent from the source that fills the object stays null.
 */
package com.file.support.index.entity;

/**
 * The app's texts, read from assets/config.json by td. text_total_cartoon and dwn_submit are
 * String.format patterns with one %s; scheme is the one of the app's own jump links.
 */
public class TextConfig {
    /**
     * Label of the middle bottom tab in MainActivity, since the category fragment has no title of
     * its own.
     */
    private String class_title;
    private String dwn_int;
    private String dwn_now;
    private String dwn_open;
    private String dwn_install;
    private String dwn_ing;
    private String dwn_tips;
    /**
     * Used as a String.format pattern with one %s. A second %s would throw for lack of an
     * argument, while a pattern with none would silently drop the value.
     */
    private String dwn_submit;
    private String requst_error;
    /**
     * Shown by RecommendsView while loading, and only when its list is empty.
     */
    private String requst_load;
    private String requst_empty;
    private String scheme;
    private String text_next;
    private String text_total_cartoon;
    private String unlocker_all;
    private String vip_invalid;
    private String vip_tips;

    public String getClass_title() {
        return class_title;
    }

    public String getDwn_int() {
        return dwn_int;
    }

    public String getDwn_now() {
        return dwn_now;
    }

    public String getDwn_open() {
        return dwn_open;
    }

    public String getDwn_install() {
        return dwn_install;
    }

    public String getDwn_ing() {
        return dwn_ing;
    }

    public String getDwn_tips() {
        return dwn_tips;
    }

    public String getDwn_submit() {
        return dwn_submit;
    }

    public String getRequst_error() {
        return requst_error;
    }

    public String getRequst_load() {
        return requst_load;
    }

    public String getRequst_empty() {
        return requst_empty;
    }

    public String getScheme() {
        return scheme;
    }

    public String getText_next() {
        return text_next;
    }

    public String getText_total_cartoon() {
        return text_total_cartoon;
    }

    public String getUnlocker_all() {
        return unlocker_all;
    }

    public String getVip_invalid() {
        return vip_invalid;
    }

    public String getVip_tips() {
        return vip_tips;
    }
}
