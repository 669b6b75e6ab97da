package androidx;

import com.file.support.mob.bean.PostConfig;

/**
 * Stand-in for the express-ad manager (ads are not rebuilt): hands out the express-ad config of the
 * app config.
 */
public class vc {
    private static final vc instance = new vc();

    public static vc m() {
        return instance;
    }

    public PostConfig g() {
        return td.D().s().getExpress_ad();
    }
}
