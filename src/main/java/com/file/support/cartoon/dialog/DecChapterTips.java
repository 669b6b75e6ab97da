package com.file.support.cartoon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import androidx.od;

/**
 * Tells that the next chapter has to be unlocked. Confirming stores that the tips were seen
 * (od.q().hideUnlockTips()), so they show only once, then calls the listener.
 */
public class DecChapterTips {
    public Context context;
    public OnTipConfirmListener listener;

    public DecChapterTips(Context context) {
        this.context = context;
    }

    public void setOnTipConfirmListener(OnTipConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("下一章需要解锁后阅读，是否继续？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        od.q().hideUnlockTips();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnTipConfirmListener {
        void onConfirm();
    }
}
