package androidx;

import com.file.support.cartoon.bean.ChapterInfo;

/**
 * The view of presenter zb (one chapter).
 */
public interface xb {

    void showError(int code, String message);

    void showLoading(String content);

    void showBookChapters(ChapterInfo info);

    void showErrorView(int code, String message, String bookId, String chapterId);
}
