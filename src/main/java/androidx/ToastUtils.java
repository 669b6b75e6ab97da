/*
 * Shows short toasts in a custom layout at the bottom, centre or top of the screen. The first call
 * creates one Toast and its TextView and keeps them in static fields. Every later call reuses them
 * and changes only gravity and text before show().
 */
package androidx;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.file.support.App;
import com.file.support.R;

public class ToastUtils {

    public static TextView toastText;
    public static Toast toast;

    public static void showBottomToast(CharSequence s) {
        showToast(s, Gravity.BOTTOM);
    }

    public static void showCenterToast(CharSequence s) {
        showToast(s, Gravity.CENTER);
    }

    /**
     * Behaves exactly like showBottomToast.
     */
    public static void showBottomHint(CharSequence s) {
        showToast(s, Gravity.BOTTOM);
    }

    public static void showTopToast(CharSequence s) {
        showToast(s, Gravity.TOP);
    }

    public static void showToast(CharSequence s, int gravity) {
        // Only toastText is checked, but toast and toastText are assigned together here, so both
        // are non-null afterwards.
        if (toastText == null) {
            toast = new Toast(App.getInstance().getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            View view = View.inflate(App.getInstance().getContext(), R.layout.toast_layout, null);
            toastText = view.findViewById(R.id.tv_text);
            toast.setView(view);
        }
        // Gravity is set on the shared toast each time, so the position from the latest call wins.
        toast.setGravity(gravity, 0, wd.b().a(88.0F));
        // A null or empty s shows the literal text "null", not a blank toast.
        if(!TextUtils.isEmpty(s)){
            toastText.setText(s);
        }else{
            toastText.setText("null");
        }
        toast.show();
    }
}
