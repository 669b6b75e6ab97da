package androidx;

/**
 * Stand-in for an ad manager (ads are not rebuilt): it only counts the chapters read.
 */
public class xc {
    private static final xc instance = new xc();

    private int chaptersRead;

    public static xc d() {
        return instance;
    }

    /** A chapter was opened. */
    public void h() {
        chaptersRead++;
    }
}
