package com.file.support.index.entity;

/**
 * What the "more chapters" screen offers once the book is unlocked: an H5 page, or else an APK.
 */
public class DownloadConfig {
    private String package_name;
    private String apk_path;
    private String h5_url;
    private String apk_name;

    public String getPackage_name() {
        return package_name;
    }

    public String getApk_path() {
        return apk_path;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getApk_name() {
        return apk_name;
    }
}
