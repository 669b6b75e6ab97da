package androidx;

import com.file.support.App;
import com.umeng.analytics.MobclickAgent;

/**
 * Analytics: page views and events go to MobclickAgent.
 */
public class kc {
    private static final kc instance = new kc();

    public static kc b() {
        return instance;
    }

    /**
     * Reports a page by its class name.
     */
    public void a(Object page) {
        MobclickAgent.onEvent(App.getInstance(), page.getClass().getSimpleName());
    }

    public void d(String event) {
        MobclickAgent.onEvent(App.getInstance(), event);
    }
}
