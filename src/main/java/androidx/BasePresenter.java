package androidx;

import android.content.Context;
import android.content.SharedPreferences;

import com.file.support.App;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: the attached view, the busy flag, the request parameters every call
 * carries, and the timeouts and retry count HttpClient applies.
 */
public abstract class BasePresenter<V> {

    /** Connect timeout (s), read timeout (s) and retry count of every request. */
    public static int connectTimeout = 10, readTimeout = 10, retryCount = 1;

    private static String uid;

    protected V view;
    protected boolean loading;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /** Attaches the view. */
    public void l(V view) {
        this.view = view;
    }

    public boolean isBusy() {
        return loading;
    }

    /**
     * A new mutable map holding "uid": this install's id, a UUID made once and kept in the
     * SharedPreferences of the app.
     */
    public static Map<String, String> createDefaultParams() {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", getUid());
        return maps;
    }

    /** The same defaults as createDefaultParams; the url is not used. */
    public static Map<String, String> createParams(String url) {
        return createDefaultParams();
    }

    protected void addSubscription(Subscription s) {
        subscriptions.add(s);
    }

    private static synchronized String getUid() {
        if (uid == null) {
            SharedPreferences prefs = App.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
            uid = prefs.getString("uid", null);
            if (uid == null) {
                uid = UUID.randomUUID().toString();
                prefs.edit().putString("uid", uid).apply();
            }
        }
        return uid;
    }
}
