package com.file.support.mob.bean;

/**
 * An ad placement: its code, type and source, and whether a click is required ("1").
 */
public class PostConfig {
    private String ad_code;
    private String ad_type;
    private String ad_source;
    private String is_click;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_source() {
        return ad_source;
    }

    public String getIs_click() {
        return is_click;
    }
}
