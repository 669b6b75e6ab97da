/*
 * Binds CartoonItem rows to item_cartoon_titles. Each row gets a title in fake bold, intro and
 * tags as text, a status badge, and a cover with a fixed height. The badge and the cover both get
 * a drawable chosen by od.q().A(), after which ud.a().r is called with the cover URL.
 */
package com.file.support.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ed;
import androidx.od;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonItem;

import java.util.List;

public class CartoonTitlesAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * Scales wd.b().a(80.0F) by 105/78, multiplying first so the ratio is not truncated. For
     * example, 240 * 105 = 25200, and 25200 / 78 = 323.
     */
    public final int coverHeight = wd.b().a(80.0F) * 105 / 78;

    public CartoonTitlesAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_titles, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }
        helper.itemView.setTag(item);

        TextView title = helper.getView(R.id.item_title);
        title.setText(item.getTitle());
        // The fake-bold flag lives on the TextView's paint and stays set when rows are recycled;
        // every title sets it anyway.
        title.getPaint().setFakeBoldText(true);
        ImageView tag=helper.getView(R.id.item_book_status);
        // The same od.q().A() test picks both this badge and the cover's initial drawable below,
        // so the two always match.
        tag.setImageResource(od.q().A()?
                R.drawable.status_fehov_gqwyn_zokoqm_wamncd_qate_ftvc_vip:
                R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal);

        helper.setText(R.id.item_desp, item.getIntro())
        .setText(R.id.item_dec, item.getTags());

        ImageView image = helper.getView(R.id.item_cover);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setOutlineProvider(new ed(wd.b().a(3.0F)));
        }
        // The height is set on every bind, so a recycled cover view always returns to coverHeight.
        image.getLayoutParams().height = coverHeight;
        // This drawable is the cover's content before ud.a().r is called with item.getCover().
        image.setImageResource(od.q().A()?
                R.drawable.status_fehov_gqwyn_zokoqm_wamncd_qate_ftvc_vip:
                R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal);
        ud.a().r(image, item.getCover());
    }
}
