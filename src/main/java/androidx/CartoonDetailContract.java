/*
 * Declares the calls between the details screen and its presenter. The presenter loads details or
 * chapters, or follows or likes a book by its id, and the view gets a result or an error for each.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonDetails;
import com.file.support.cartoon.bean.ChapterInfo;

/**
 * The details screen and CartoonDetailPresenter.
 */
public interface CartoonDetailContract {

    interface View2 {
        /** A request started; tag "1" details, "2" chapters, "3" follow, "4" like. */
        void requst(String tag);

        void showDetails(CartoonDetails details);

        void showError(int code, String message);

        void showChapters(ChapterInfo info, String chapterId, int orderType);

        /**
         * One error overload is keyed by the book and chapter ids, the other by the request tag.
         */
        void showErrorView(int code, String message, String bookId, String chapterId);

        void showErrorView(int code, String message, String tag);

        void followSuccess();

        void likeSuccess();
    }

    interface Presenter<V> {
        void loadDetails(String book_id);

        void loadChapters(String book_id, String chapter_id, int orderType);

        void followBook(String book_id);

        void likeBook(String book_id);
    }
}
