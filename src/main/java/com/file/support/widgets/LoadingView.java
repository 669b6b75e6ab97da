/*
 * Builds a centred column with a spinner above a grey message, and switches it between four
 * states: plain, loading, empty and error. Each state method sets the view's clickability, the
 * spinner's visibility and the message, so the last call decides what shows. The click listener
 * set in the constructor always forwards to the OnRefreshListener, but only showError turns
 * clickability on. A touch therefore reaches the listener only in the error state.
 */
package com.file.support.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.td;
import androidx.wd;

/**
 * The loading, empty and error states shown in place of a list (the adapters' empty view). Only
 * the error state reacts to a tap, by calling the OnRefreshListener.
 */
public class LoadingView extends FrameLayout {
    public ProgressBar progressBar;
    public TextView messageView;
    public OnRefreshListener listener;

    public LoadingView(Context context) {
        super(context);
        // One value pads all four sides of the column.
        int padding = wd.b().a(16.0F);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column fills the width but wraps its height, and gravity CENTER keeps it in the
        // middle of the frame, so the spinner and text sit centred both ways.
        addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If setOnRefreshListener was never called, the listener is null and a click does
                // nothing.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        // Must come after setOnClickListener, because setting a click listener turns clickable on.
        // init turns it back off through hideLoading, so a new view ignores touches until
        // showError.
        init();
    }

    /**
     * Back to the plain state: nothing shown and no message.
     */
    public void init() {
        hideLoading();
        messageView.setText("");
    }

    public void showLoading() {
        setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(td.D().I().getRequst_load());
    }

    /**
     * Hides everything, so the content (or nothing) shows.
     */
    public void hideLoading() {
        setClickable(false);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    /**
     * Shows the caller's text as given and leaves clicks off, unlike showError.
     */
    public void showEmpty(String message) {
        setClickable(false);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    /**
     * Shows the message with a retry hint; a tap then calls the OnRefreshListener.
     */
    public void showError(String message) {
        setClickable(true);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        // A newline separates the caller's message from the retry line, so "请求失败" shows as
        // "请求失败\n点击重试", the exact string ErrorPathsTest waits for.
        messageView.setText(message + "\n点击重试");
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
