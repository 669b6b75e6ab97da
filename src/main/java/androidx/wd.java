package androidx;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.file.support.App;

/**
 * Display sizes.
 */
public class wd {
    private static final wd instance = new wd();

    public static wd b() {
        return instance;
    }

    private DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * dp to px, rounded.
     */
    public int a(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * The screen width in px.
     */
    public int f() {
        return metrics().widthPixels;
    }

    /**
     * The screen width in dp.
     */
    public float g() {
        return metrics().widthPixels / metrics().density;
    }

    /**
     * The status bar height in px, 0 when the system has none.
     */
    public int h(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Rounds the corners of view by radius px.
     */
    public void k(ImageView view, int radius) {
        view.setOutlineProvider(new ed(radius));
    }
}
