package androidx;

import android.text.TextUtils;
import android.widget.ImageView;

import com.file.support.App;
import com.file.support.R;
import com.squareup.picasso.Picasso;

/**
 * Image loading through Picasso.
 */
public class ud {
    private static final ud instance = new ud();

    public static ud a() {
        return instance;
    }

    /**
     * Loads a cover over the placeholder. An empty url loads nothing (a null path) but still sets
     * the placeholder and cancels a request a recycled view had pending.
     */
    public void r(ImageView view, String url) {
        Picasso.with(App.getInstance())
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal)
                .into(view);
    }

    /**
     * Loads a chapter image as it is. Picasso rejects an empty path, so it goes as null, which
     * clears the view.
     */
    public void e(ImageView view, String url) {
        Picasso.with(App.getInstance()).load(TextUtils.isEmpty(url) ? null : url).into(view);
    }
}
