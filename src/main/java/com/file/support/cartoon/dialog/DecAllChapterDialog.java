package com.file.support.cartoon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import androidx.ToastUtils;
import androidx.nd;
import androidx.od;
import androidx.td;

/**
 * Offers to unlock every chapter of a book. Its button asks the server (od.q().G); on success the
 * listener hears onUnlock and the dialog closes, on failure the message is toasted and it stays.
 */
public class DecAllChapterDialog {
    public Context context;
    public String bookId;
    public String bookTitle;
    public String bookCover;
    public OnUnlockListener listener;

    public DecAllChapterDialog(Context context) {
        this.context = context;
    }

    public void setBookInfo(String id, String title, String cover) {
        this.bookId = id;
        this.bookTitle = title;
        this.bookCover = cover;
    }

    public void setOnUnlockListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(bookTitle)
                .setMessage(td.D().I().getUnlocker_all())
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // Set after show, so the click does not close the dialog before the server answers.
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setEnabled(false);
                od.q().G(bookId, new nd() {
                    @Override
                    public void a(int code, String message) {
                        button.setEnabled(true);
                        ToastUtils.showBottomToast(message);
                    }

                    @Override
                    public void b(Object data) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onUnlock();
                        }
                    }
                });
            }
        });
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
