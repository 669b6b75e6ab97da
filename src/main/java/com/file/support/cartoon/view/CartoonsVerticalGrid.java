/*
 * Grid variant of CartoonsHorizontal: two vertical columns filled by CartoonsVerticalGridAdapter.
 * The title, setBooks and item clicks are inherited.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.cartoon.adapter.CartoonsVerticalGridAdapter;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppGridLayoutManager;

/**
 * An index section as CartoonsHorizontal, with a grid of two columns.
 */
public class CartoonsVerticalGrid extends CartoonsHorizontal {
    public CartoonsVerticalGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Two spans, vertical, not reversed: items fill left then right, row by row. Five books
        // take three rows, with the last cell empty.
        return new AppGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
    }

    @Override
    protected BaseQuickAdapter<CartoonItem, BaseViewHolder> createAdapter() {
        return new CartoonsVerticalGridAdapter(null);
    }
}
