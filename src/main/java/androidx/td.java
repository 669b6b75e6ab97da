package androidx;

import android.text.TextUtils;

import com.file.support.App;
import com.file.support.index.entity.AppConfig;
import com.file.support.index.entity.TextConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The app's settings: the texts (I) and the app config (s), read once from assets/config.json,
 * plus small parsing helpers.
 */
public class td {
    private static td instance;
    private final Settings settings;

    /**
     * The layout of assets/config.json.
     */
    private static class Settings {
        TextConfig text_config;
        AppConfig app_config;
    }

    private td() {
        try {
            Reader reader = new InputStreamReader(App.getInstance().getAssets().open("config.json"), "UTF-8");
            try {
                settings = new Gson().fromJson(reader, Settings.class);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/config.json is missing", e);
        }
    }

    public static synchronized td D() {
        if (instance == null) {
            instance = new td();
        }
        return instance;
    }

    public TextConfig I() {
        return settings.text_config;
    }

    public AppConfig s() {
        return settings.app_config;
    }

    public String w() {
        return s().getTheme_color();
    }

    /**
     * The int value of s, 0 when it is no number.
     */
    public int U(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The float value of s clamped to 0..max, 0 when it is no number.
     */
    public float V(String s, int max) {
        try {
            return Math.max(0, Math.min(max, Float.parseFloat(s)));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A nickname, "匿名" when empty.
     */
    public String g(String name) {
        return TextUtils.isEmpty(name) ? "匿名" : name;
    }

    public String i(String content) {
        return content == null ? "" : content;
    }
}
