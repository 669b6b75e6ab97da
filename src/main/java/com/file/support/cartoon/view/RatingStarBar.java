/*
 * Small read-only rating of five stars in steps of 0.1, so a value such as 3.7 shows three full
 * stars and part of a fourth.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A small five-star rating, for showing only.
 */
public class RatingStarBar extends RatingBar {
    public RatingStarBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setNumStars(5);
        setStepSize(0.1F);
    }
}
