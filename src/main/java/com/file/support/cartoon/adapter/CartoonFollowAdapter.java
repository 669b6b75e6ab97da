/*
 * Binds followed cartoons, each as a cell with a fixed computed height, a title, and a status icon
 * and cover placeholder chosen by od.q().A(). Covers are rounded on API 21 and later and loaded
 * through ud.a().r.
 */
package com.file.support.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.ed;
import androidx.od;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonItem;

import java.util.List;

public class CartoonFollowAdapter extends BaseQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * This is computed once per adapter, and the integer division by 3 drops the remainder before
     * the scaling. Example: if f() gave 1080 and a(76.0F) gave 228, then 852/3 = 284, 284*140 =
     * 39760, and 39760/100 = 397.
     */
    public final int itemHeight = (wd.b().f() - wd.b().a(76.0F)) / 3 * 140 / 100;

    public CartoonFollowAdapter(@Nullable List<CartoonItem> data) {
        super(R.layout.item_cartoon_item_follow, data);
    }

    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item != null) {
            // The tag lets click handlers read the CartoonItem from the row view.
            helper.itemView.setTag(item);
            ImageView status = helper.getView(R.id.item_book_status);
            status.setImageResource(od.q().A() ? R.drawable.status_fehov_gqwyn_zokoqm_wamncd_qate_ftvc_vip : R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal);
            View itemView = helper.getView(R.id.item_book_group);
            // Every cell gets the same height, set on the group rather than on the whole row.
            itemView.getLayoutParams().height = this.itemHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.setOutlineProvider(new ed(wd.b().a(3.0F)));
            }

            helper.setText(R.id.item_book_title, item.getTitle());

            ImageView cover = helper.getView(R.id.item_book_cover);
            int buyResId = R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal;
            if (od.q().A()) {
                buyResId = R.drawable.status_fehov_gqwyn_zokoqm_wamncd_qate_ftvc_vip;
            }

            // The cover is set to the status drawable first, replacing a recycled cell's old image
            // before ud.a().r loads the new one.
            cover.setImageResource(buyResId);
            ud.a().r(cover, item.getCover());
        }
    }
}
