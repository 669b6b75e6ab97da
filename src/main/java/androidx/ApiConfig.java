/*
 * Builds each server endpoint by appending a fixed path to a host that is read once, on the first
 * getInstance call. Every getter returns a new string, so callers can use it as they like.
 */
package androidx;

import com.file.support.App;
import com.file.support.R;

/**
 * The server's endpoints, on the base address of the string resource api_host.
 */
public class ApiConfig {

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static ApiConfig instance;
    private final String host;

    private ApiConfig() {
        // The host comes from the resource as it is. Paths are appended with no separator added,
        // so the host value must end the way the paths need it to.
        host = App.getInstance().getString(R.string.api_host);
    }

    /**
     * This is synchronized so that concurrent first calls build a single instance. The App
     * instance must already exist when it runs.
     */
    public static synchronized ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    public String getIndexHeaderUrl() {
        return host + "cartoon/header";
    }

    public String getIndexUrl() {
        return host + "cartoon/index";
    }

    public String getCartoonListUrl() {
        return host + "cartoon/list";
    }

    public String getRecommendsUrl() {
        return host + "cartoon/recommends";
    }

    public String getCategoryUrl() {
        return host + "cartoon/category";
    }

    public String getDetailsUrl() {
        return host + "cartoon/details";
    }

    public String getChaptersUrl() {
        return host + "cartoon/chapter";
    }

    public String getFollowUrl() {
        return host + "cartoon/follow";
    }

    public String getLikeUrl() {
        return host + "cartoon/like";
    }

    public String getFollowListUrl() {
        return host + "cartoon/follow_list";
    }

    public String getAdUnlockUrl() {
        return host + "cartoon/ad_unlock";
    }

    public String getUnlockAllUrl() {
        return host + "cartoon/unlock_all";
    }

    public String getUnlockStatusUrl() {
        return host + "cartoon/unlock_status";
    }

    /**
     * Ad settings use the ad/ prefix, not cartoon/.
     */
    public String getAdConfigUrl() {
        return host + "ad/config";
    }
}
