/*
 * Builds and shows a new alert on each show() call, with a fixed title, the stored message, a
 * retry button and a cancel button. The message is read when the dialog is built. The listener
 * field is read only when retry is tapped. Cancel closes the dialog with no callback.
 */
package com.file.support.cartoon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows a message with a retry button that calls the listener.
 */
public class SuperInvalidDialog {
    public Context context;
    public String message;
    public OnRetryListener listener;

    public SuperInvalidDialog(Context context) {
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, retry only closes the dialog.
                        if (listener != null) {
                            listener.onRetry();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
