package com.file.support.cartoon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.cartoon.adapter.CartoonsVerticalBigAdapter;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppLinerLayoutManager;

/**
 * An index section as CartoonsHorizontal, with one wide cover per row.
 */
public class CartoonsVerticalBig extends CartoonsHorizontal {
    public CartoonsVerticalBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new AppLinerLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Override
    protected BaseQuickAdapter<CartoonItem, BaseViewHolder> createAdapter() {
        return new CartoonsVerticalBigAdapter(null);
    }
}
