/*
 * Declares the view callbacks that presenter ac drives from its three loads.
 */
package androidx;

import com.file.support.cartoon.bean.CartoonData;
import com.file.support.cartoon.bean.CartoonItem;

import java.util.List;

/**
 * The views of presenter ac.
 */
public interface sb {

    interface b {
        void showIndex(CartoonData data);

        void showCartoons(List<CartoonItem> data);

        /**
         * Called only after showCartoons for a category page.
         */
        void showCount(String total);

        void showLoading();

        void showError(int code, String message);
    }
}
