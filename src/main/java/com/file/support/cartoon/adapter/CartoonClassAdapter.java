/*
 * Shows category results in a grid with one layout for each of four item types. Type 1 is a book
 * cell and takes one span, while the ad and unknown types take three spans, set by the span lookup
 * installed when the adapter attaches. Book cells get a fixed height computed once, the category
 * label comes through sd.h().f, and the status icon follows od.q().A(). Type 3 rows load an
 * express ad only when PostConfig has an ad code.
 */
package com.file.support.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.ed;
import androidx.od;
import androidx.sd;
import androidx.ud;
import androidx.vc;
import androidx.wd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.mob.bean.PostConfig;
import com.file.support.mob.photo.ExpressAdView;
import com.file.support.model.AppGridLayoutManager;

import java.util.List;

public class CartoonClassAdapter extends BaseMultiItemQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * This is computed once, when the adapter is constructed. The division by 3 happens before the
     * scaling, so the remainder is dropped early. Example: if f() gave 1080 and a(39.0F) gave 117,
     * then (1080-117)/3 = 321, 321*150 = 48150, and 48150/112 = 429.
     */
    public final int itemHeight = (wd.b().f() - wd.b().a(39.0F)) / 3 * 150 / 112;

    public CartoonClassAdapter(@Nullable List<CartoonItem> data) {
        super(data);
        this.addItemType(0, R.layout.item_recyler_unkonwn);
        this.addItemType(1, R.layout.item_cartoon_item_class);
        this.addItemType(2, R.layout.item_adv);
        this.addItemType(3, R.layout.item_adv_express);
    }

    private void bindItem(BaseViewHolder helper, CartoonItem item) {
        if (item != null) {
            // The tag lets an item click handler get the CartoonItem back from the view.
            helper.itemView.setTag(item);
            ImageView status = helper.getView(R.id.item_book_status);
            status.setImageResource(od.q().A() ? R.drawable.status_fehov_gqwyn_zokoqm_wamncd_qate_ftvc_vip : R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal);
            View itemView = helper.getView(R.id.item_book_group);
            // The same height for every cell keeps the grid rows even, whatever cover images load.
            itemView.getLayoutParams().height = itemHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.setOutlineProvider(new ed(wd.b().a(3.0F)));
            }

            helper.setText(R.id.item_book_title, item.getTitle())
                    .setText(R.id.item_book_category, sd.h().f(item.getCategory()));

            ImageView cover = helper.getView(R.id.item_book_cover);
            int buyResId = R.drawable.status_ixw_gugt_lul_mfd_ymjm_lxh_noimal;
            if (od.q().A()) {
                buyResId = R.drawable.status_fehov_gqwyn_zokoqm_wamncd_qate_ftvc_vip;
            }

            // The cover is reset to the status drawable before the new image is requested, so a
            // recycled cell no longer holds its previous cover.
            cover.setImageResource(buyResId);
            ud.a().r(cover, item.getCover());
        }
    }

    private void bindAdBanner(BaseViewHolder helper, CartoonItem item) {
    }

    private void bindExpressAd(BaseViewHolder holder, CartoonItem item) {
        if (item != null) {
            ExpressAdView adView = holder.getView(R.id.express_ad);
            PostConfig config = vc.m().g();
            // With no PostConfig or an empty ad code, the ad view is left unloaded.
            if (config != null && !TextUtils.isEmpty(config.getAd_code())) {
                adView.setAdWidth(wd.b().g() - 32.0F);
                adView.setAdType(config.getAd_type());
                adView.setAdSource(config.getAd_source());
                adView.setAdPost(config.getAd_code());
                adView.loadAd();
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    this.bindItem(helper, item);
                    break;

                case 2:
                    this.bindAdBanner(helper, item);
                    break;

                case 3:
                    this.bindExpressAd(helper, item);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if an AppGridLayoutManager is already set on the
        // RecyclerView when the adapter is attached, that is, before setAdapter.
        if (manager != null && manager instanceof AppGridLayoutManager) {
            ((AppGridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: a type 1 cell takes 1 span; types 0, 2 and 3 take 3, so with a span
                    // count of 3 each of them fills a whole row.
                    return CartoonClassAdapter.this.getItemViewType(position) != 1 ? 3 : 1;
                }
            });
        }

    }
}
