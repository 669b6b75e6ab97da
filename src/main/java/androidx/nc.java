package androidx;

/**
 * The ad position and scenes that yc asks the server about.
 */
public class nc {
    public static final String p = "cartoon";
    public static final String v = "vip_retry";
    public static final String w = "chapter_unlock";
    public static final String x = "book_unlock";
}
