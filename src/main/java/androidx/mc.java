package androidx;

import android.content.Intent;
import android.net.Uri;

import com.file.support.App;
import com.file.support.game.WebActivity;

/**
 * The router. Every start is from the app context with FLAG_ACTIVITY_NEW_TASK.
 */
public class mc {

    /**
     * An http(s) url opens in WebActivity; "<scheme>://jump?type=N&k=v..." opens the activity
     * registered under N with every other query pair as a String extra. Anything else is ignored.
     */
    public static void l(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Intent intent = new Intent(App.getInstance(), WebActivity.class);
            intent.putExtra("url", url);
            start(intent);
            return;
        }
        if (!td.D().I().getScheme().equals(scheme) || !"jump".equals(uri.getHost())) {
            return;
        }
        String className = RouteRegistry.getRoute(uri.getQueryParameter("type"));
        if (className == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(App.getInstance(), className);
        for (String key : uri.getQueryParameterNames()) {
            if (!"type".equals(key)) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        }
        start(intent);
    }

    /**
     * Starts the activity className with String extras given as key, value, key, value...
     */
    public static void p(String className, String... keyValues) {
        Intent intent = new Intent();
        intent.setClassName(App.getInstance(), className);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        start(intent);
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
