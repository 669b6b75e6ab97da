/*
 * Horizontal bar of two equal-width buttons that pass clicks to a tb.b navigator: the left button
 * calls lastChapter and the right one calls nextChapter. The navigator is set later through
 * setNavigator, and clicks before that do nothing. The right button's text comes only from
 * setTitle.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.tb;
import androidx.wd;

/**
 * The footer under a chapter's images: "上一章" and a button titled with the next chapter.
 */
public class ChapterFooterView extends LinearLayout {
    public Button lastButton;
    public Button nextButton;
    public tb.b navigator;

    public ChapterFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = wd.b().a(16.0F);
        setPadding(padding, padding, padding, padding);
        lastButton = new Button(context);
        lastButton.setText("上一章");
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigator != null) {
                    navigator.lastChapter();
                }
            }
        });
        // Width 0 with weight 1 on both buttons splits the row evenly once the padding and the
        // left margin are taken out.
        addView(lastButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        nextButton = new Button(context);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navigator != null) {
                    navigator.nextChapter();
                }
            }
        });
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // The gap between the two buttons reuses the outer padding value.
        params.leftMargin = padding;
        addView(nextButton, params);
    }

    public void setNavigator(tb.b navigator) {
        this.navigator = navigator;
    }

    /**
     * The next button's text: the next chapter's title, or the unlock-all text after the last.
     */
    public void setTitle(String title) {
        // Until this is called the next button has no text.
        nextButton.setText(title);
    }
}
