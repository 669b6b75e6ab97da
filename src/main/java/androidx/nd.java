package androidx;

/**
 * The answer of a server call of od: a failure or the data.
 */
public interface nd {
    void a(int code, String message);

    void b(Object data);
}
