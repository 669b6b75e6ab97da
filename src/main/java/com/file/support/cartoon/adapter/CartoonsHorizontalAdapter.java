/*
 * Binds CartoonItem rows to item_cartoon_item_hor as square covers with a title and intro.
 * coverSize is computed once per adapter. It sets the cover's width and height and also the root
 * item's width, so each row is as wide as its cover. Category "4" items with an empty getCoverl()
 * get a bundled drawable instead of a loaded image.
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

public class CartoonsHorizontalAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * Subtracts wd.b().a(57.0F) from wd.b().f() and divides by 3 with truncation. For example,
     * with 1080 and 171: 909 / 3 = 303.
     */
    public final int coverSize = (wd.b().f()- wd.b().a(57.0F)) / 3;

    public CartoonsHorizontalAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_hor, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }

        helper.itemView.setTag(item);

        ImageView cover = helper.getView(R.id.item_book_cover);
        cover.getLayoutParams().width = coverSize;
        cover.getLayoutParams().height = coverSize;
        helper.getView(R.id.item_root_item).getLayoutParams().width= coverSize;

        wd.b().k(cover, wd.b().a(12.0F));
        helper.setText(R.id.item_book_title, item.getTitle())
                .setText(R.id.item_book_desc, item.getIntro());
        // The literal comes first in the comparison, so a null category simply fails the test.
        // Otherwise the crosswise image is preferred, and the plain cover is used when it is
        // empty.
        if("4".equals(item.getItem_category()) && TextUtils.isEmpty(item.getCoverl()) ){
            cover.setImageResource(R.drawable.ic_ejtqh_gbs_virw_sckefa_xiaoze);
        }else{
            ud.a().r(cover,TextUtils.isEmpty(item.getCrosswise_img())? item.getCover():item.getCrosswise_img());
        }

    }
}
