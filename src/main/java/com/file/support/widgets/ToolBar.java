/*
 * A white horizontal bar, at least the height of wd.b().a(48.0F), with a fixed back label on the
 * left and a bold one-line title taking the rest of the width. Clicks on the back label go to
 * whatever OnToolBarClickListener was set through setListener. The title has no click handler.
 */
package com.file.support.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.wd;

/**
 * A title bar: a back button ("返回") and a title.
 */
public class ToolBar extends LinearLayout {
    public TextView backView;
    public TextView titleView;
    public OnToolBarClickListener listener;

    public ToolBar(Context context) {
        // Passes null attrs, so both constructors build the same two children.
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(wd.b().a(48.0F));
        setBackgroundColor(Color.WHITE);
        int padding = wd.b().a(12.0F);
        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        backView.setTextColor(Color.parseColor("#333333"));
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the back label ignores clicks.
                if (listener != null) {
                    listener.onBackClick(v);
                }
            }
        });
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.getPaint().setFakeBoldText(true);
        titleView.setSingleLine(true);
        // A single line ending in an ellipsis cuts a long title short instead of wrapping it and
        // making the bar taller.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Only right padding is needed here, since the back label's own padding already spaces the
        // title from the left.
        titleView.setPadding(0, 0, padding, 0);
        // Width 0 with weight 1 gives the title all the width left after the back label, which is
        // what lets the ellipsis apply.
        addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setListener(OnToolBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callers override onBackClick (and call super).
     */
    public static class OnToolBarClickListener {
        /**
         * Does nothing by default, so calling super from an override is harmless, and a listener
         * that overrides nothing leaves the back label inert.
         */
        public void onBackClick(View v) {
        }
    }
}
