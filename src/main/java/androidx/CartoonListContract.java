/*
 * Declares the recommended-list calls: the presenter's loadCartoonItems is answered by
 * showLoading, showError or showCartoonItems.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonItem;

import java.util.List;

/**
 * The recommended cartoons and CartoonListPresenter.
 */
public interface CartoonListContract {

    interface View2 {
        void showLoading();

        void showError(int code, String message);

        void showCartoonItems(List<CartoonItem> items);
    }

    interface Presenter<V> {
        void loadCartoonItems();
    }
}
