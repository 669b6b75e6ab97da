package androidx;

import com.file.support.cartoon.bean.CartoonItem;

import java.util.List;

/**
 * The view of presenter cc (the followed cartoons).
 */
public interface vb {

    interface b {
        void h(List<CartoonItem> data);

        void showLoading();

        void showError(int code, String message);
    }
}
