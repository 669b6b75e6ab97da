/*
 * Declares the main-screen header calls: the presenter's getHeader is answered by showLoading,
 * showError or showHeader.
 */
package androidx;

import com.file.support.cartoon.bean.IndexHeader;

/**
 * The main screen's header and IndexPresenter.
 */
public interface IndexContract {

    interface View2 {
        void showLoading();

        void showError(int code, String message);

        void showHeader(IndexHeader header);
    }

    interface Presenter<V> {
        void getHeader();
    }
}
