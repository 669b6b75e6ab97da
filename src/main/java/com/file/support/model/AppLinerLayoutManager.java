/*
 * LinearLayoutManager subclass with no added behaviour; the constructor only passes its arguments
 * on.
 */
package com.file.support.model;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class AppLinerLayoutManager extends LinearLayoutManager {
    public AppLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
