/*
 * Keeps the vertical linear layout of CartoonsVertical and only swaps the row adapter for
 * CartoonsVerticalBigAdapter. Title, data and clicks behave as in CartoonsHorizontal.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.cartoon.adapter.CartoonsVerticalBigAdapter;
import com.file.support.cartoon.bean.CartoonItem;

/**
 * An index section as CartoonsVertical, with one wide cover per row.
 */
public class CartoonsVerticalBig extends CartoonsVertical {
    public CartoonsVerticalBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter<CartoonItem, BaseViewHolder> createAdapter() {
        // Passing null starts the adapter with no rows until setBooks runs.
        return new CartoonsVerticalBigAdapter(null);
    }
}
