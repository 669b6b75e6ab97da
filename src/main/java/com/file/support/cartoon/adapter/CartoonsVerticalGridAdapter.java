/*
 * Binds CartoonItem rows to item_cartoon_item_ver_grid with a title, intro and a cover of fixed
 * height. The image comes from getCrosswise_img, or from getCover when that is empty.
 */
package com.file.support.cartoon.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonItem;

import java.util.List;

public class CartoonsVerticalGridAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * Subtracts wd.b().a(30.0F) from wd.b().f(), halves the result with truncation, then scales by
     * 118/172. For example, with 1080 and 90: 990 / 2 = 495, 495 * 118 = 58410, and 58410 / 172 =
     * 339.
     */
    public final int coverHeight = ((wd.b().f()-
            wd.b().a(30.0F))/2 )* 118 / 172;

    public CartoonsVerticalGridAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_ver_grid, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }
        helper.itemView.setTag(item);
        helper.setText(R.id.item_book_title, item.getTitle())
                .setText(R.id.item_book_desc, item.getIntro());

        ImageView cover = helper.getView(R.id.item_book_cover);
        // The height is set before ud.a().r is called, so the image is requested for a view of its
        // final size.
        cover.getLayoutParams().height = coverHeight;
        wd.b().k(cover, wd.b().a(12.0F));
        ud.a().r(cover,
                TextUtils.isEmpty(item.getCrosswise_img())? item.getCover():item.getCrosswise_img());

    }
}
