package com.file.support.index.entity;

import com.file.support.mob.bean.PostConfig;

import java.util.List;

/**
 * The app's settings, read from assets/config.json by td.
 */
public class AppConfig {
    private DownloadConfig down_info;
    /**
     * The category names of the category screen's tab row.
     */
    private List<String> index_category_config;
    /**
     * "2" shows the unlock tips before a locked chapter.
     */
    private String is_youxun;
    private String theme_color;
    private PostConfig express_ad;

    public DownloadConfig getDown_info() {
        return down_info;
    }

    public List<String> getIndex_category_config() {
        return index_category_config;
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public PostConfig getExpress_ad() {
        return express_ad;
    }
}
