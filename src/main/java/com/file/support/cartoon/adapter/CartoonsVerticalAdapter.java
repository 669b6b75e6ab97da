/*
 * Binds CartoonItem rows to item_cartoon_item_ver as a ranked list. Each row has a title, intro,
 * star text, a rating bar, a TOP label taken from the row position, and a cover with a fixed
 * height loaded through ud.a().r.
 */
package com.file.support.cartoon.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import androidx.td;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.cartoon.view.RatingStarBar;

import java.util.List;

public class CartoonsVerticalAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * Scales wd.b().a(90.0F) by 106/90, multiplying first. For example, 270 * 106 = 28620, and
     * 28620 / 90 = 318.
     */
    public final int coverHeight = wd.b().a(90.0F) * 106 / 90;

    public CartoonsVerticalAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_ver, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }
        helper.itemView.setTag(item);
        helper.setText(R.id.item_book_title, item.getTitle())
                .setText(R.id.item_book_top, String.format("TOP%s",helper.getAdapterPosition()+1))
                .setText(R.id.item_book_desc, item.getIntro())
                .setText(R.id.item_book_rating_tv,item.getStar());
        RatingStarBar rating=helper.getView(R.id.item_book_rating);
        // The star string is passed to td.D().V with 5 as the second argument, and the result sets
        // the bar. The same string also appears unchanged as text above.
        rating.setRating(td.D().V(item.getStar(),5));
        ImageView cover = helper.getView(R.id.item_book_cover);
        cover.getLayoutParams().height = coverHeight;
        wd.b().k(cover, wd.b().a(12.0F));
        ud.a().r(cover, item.getCover());
    }
}
