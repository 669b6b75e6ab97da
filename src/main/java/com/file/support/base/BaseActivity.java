/*
 * Base screen that fixes the set-up order and owns two shared helpers: a main-looper handler made
 * on first use, and one progress dialog reused across requests. A subclass makes its presenter and
 * then calls setContentView, which inflates the layout and runs onInitView before inInitData, so
 * views exist before any data call. Screens show the loading dialog when a request starts and
 * close it in every answer; releaseResources closes it when the screen is left.
 */
package com.file.support.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import androidx.mc;
import androidx.td;

/**
 * Base of the screens. setContentView(int) runs onInitView() and then inInitData().
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    /**
     * Must be set before setContentView, because inInitData runs inside that call and may use it,
     * as DetailsBaseActivity's loadDetails does.
     */
    public P presenter;
    /**
     * Null until getHandler first runs; it is bound to the main looper, so posted work runs on the
     * UI thread whichever thread posts it.
     */
    private Handler handler;
    /**
     * One dialog per screen, made on first use and reused by every later request.
     */
    private ProgressDialog loadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        // Inflate first, so findViewById in onInitView finds the layout's views.
        super.setContentView(layoutResID);
        onInitView();
        inInitData();
    }

    public abstract void onInitView();

    public abstract void inInitData();

    public Context getActivityContext() {
        return this;
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void showLoadingDialog(String message) {
        // Not cancelable, so the back key cannot close it; only closeLoadingDialog does.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        // A second call while it is showing only swaps the text, so overlapping requests never
        // stack dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        // The null check covers a close before any show, for example an answer arriving after
        // releaseResources.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A hook for the screens that reload.
     */
    public void onRefresh() {
    }

    /**
     * Colours the status bar, e.g. "#FF7800"; an empty colour leaves it as it is.
     */
    public void applyTheme(String colour) {
        // Color.parseColor throws on an empty string, so null or empty returns first.
        if (TextUtils.isEmpty(colour)) {
            return;
        }
        getWindow().setStatusBarColor(Color.parseColor(colour));
    }

    public void releaseResources() {
        // Closes only the loading dialog; the handler and presenter are left as they are.
        closeLoadingDialog();
    }

    /**
     * The VIP dialog: its button opens the charge screen (route 102).
     */
    public void showDialog(boolean cancelable) {
        // With cancelable false only the two buttons close it; the negative button has no listener
        // and just dismisses.
        new AlertDialog.Builder(this)
                .setMessage(td.D().I().getVip_tips())
                .setCancelable(cancelable)
                .setPositiveButton("开通会员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link is the configured scheme followed by "://jump?type=102", passed
                        // to mc.l.
                        mc.l(td.D().I().getScheme() + "://jump?type=102");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
