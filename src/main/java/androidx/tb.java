package androidx;

/**
 * The chapter footer's navigation.
 */
public interface tb {

    interface b {
        void lastChapter();

        void nextChapter();
    }
}
