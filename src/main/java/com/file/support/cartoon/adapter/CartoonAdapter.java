/*
 * Renders the sections of a cartoon index list, each a CartoonIndex whose item type selects one of
 * nine layouts registered in the constructor. convert switches on that type and hands the row to
 * one bind helper. The four book-shelf types pass the whole section to a custom view's setBooks,
 * type 6 sets up an express ad from the current PostConfig, type 7 fills a banner, and type 8
 * makes the whole row open a jump URL. Types 0 and 5 get their layouts but no binding.
 */
package com.file.support.cartoon.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.mc;
import androidx.td;
import androidx.vc;
import androidx.wd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonIndex;
import com.file.support.cartoon.view.CartoonBanner;
import com.file.support.cartoon.view.CartoonsHorizontal;
import com.file.support.cartoon.view.CartoonsVertical;
import com.file.support.cartoon.view.CartoonsVerticalBig;
import com.file.support.cartoon.view.CartoonsVerticalGrid;
import com.file.support.mob.bean.PostConfig;
import com.file.support.mob.photo.ExpressAdView;

import java.util.List;

public class CartoonAdapter extends BaseMultiItemQuickAdapter<CartoonIndex, BaseViewHolder> {
    public CartoonAdapter(List<CartoonIndex> data) {
        super(data);
        // Each layout and its bind helper must agree on the view class behind R.id.item_books,
        // because getView casts it. The pairs are: 1 CartoonsHorizontal, 2 CartoonsVerticalGrid, 3
        // CartoonsVertical, 4 CartoonsVerticalBig.
        this.addItemType(0, R.layout.item_recyler_unkonwn);
        this.addItemType(1, R.layout.item_cartoon_list_hor);
        this.addItemType(2, R.layout.item_cartoon_list_ver2);
        this.addItemType(3, R.layout.item_cartoon_list_ver1);
        this.addItemType(4, R.layout.item_cartoon_ver_big);
        this.addItemType(5, R.layout.item_index_adv);
        this.addItemType(6, R.layout.item_adv_express);
        this.addItemType(7, R.layout.item_cartoon_banner);
        this.addItemType(8, R.layout.item_cartoon_bixue);
    }

    private void bindHorizontalBooks(BaseViewHolder holder, CartoonIndex item){
        CartoonsHorizontal booksHor = holder.getView(R.id.item_books);
        booksHor.setBooks(item);
    }

    private void bindVerticalBooks(BaseViewHolder holder, CartoonIndex item){
        CartoonsVertical booksVer = holder.getView(R.id.item_books);
        booksVer.setBooks(item);
    }

    private void bindVerticalBigBooks(BaseViewHolder holder, CartoonIndex item){
        CartoonsVerticalBig booksBig = holder.getView(R.id.item_books);
        booksBig.setBooks(item);
    }

    private void bindGridBooks(BaseViewHolder holder, CartoonIndex item){
        CartoonsVerticalGrid booksGrid = holder.getView(R.id.item_books);
        booksGrid.setBooks(item);
    }

    /**
     * The ad is configured and loaded only when PostConfig exists and its ad code is non-empty.
     * Otherwise the ad view is left as inflated.
     */
    private void bindExpressAd(BaseViewHolder holder, CartoonIndex index) {
        if (index != null) {
            ExpressAdView adView = holder.getView(R.id.express_ad);
            PostConfig config = vc.m().g();
            if (config != null && !TextUtils.isEmpty(config.getAd_code())) {
                adView.setAdWidth(wd.b().g() - 32.0F);
                adView.setAdType(config.getAd_type());
                adView.setAdSource(config.getAd_source());
                adView.setAdPost(config.getAd_code());
                adView.loadAd();
            }
        }
    }

    /**
     * convert has already rejected a null index; the banner list itself is passed through without
     * a check.
     */
    private void bindBanners(BaseViewHolder holder, CartoonIndex index) {
        CartoonBanner banner = holder.getView(R.id.item_banners);
        banner.setNewData(index.getBanners());
    }

    private void bindEmpty(BaseViewHolder holder, CartoonIndex index) {

    }

    /**
     * The listener covers the whole row. It builds the URL from the scheme of td.D().I() and hands
     * it to mc.l, the same call RecommendsBaseActivity uses for item jump URLs.
     */
    private void bindJumpClick(BaseViewHolder holder, CartoonIndex index) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mc.l(td.D().I().getScheme() + "://jump?type=102");
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonIndex item) {
        // A null item leaves the recycled holder as it was last bound.
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    bindHorizontalBooks(helper, item);
                    break;

                // bindEmpty does nothing, so the type 5 layout shows exactly as inflated.
                case 5:
                    bindEmpty(helper, item);
                    break;

                case 6:
                    bindExpressAd(helper, item);
                    break;

                case 7:
                    bindBanners(helper, item);
                    break;

                case 3:
                    bindVerticalBooks(helper, item);
                    break;
                case 4:
                    bindVerticalBigBooks(helper, item);
                    break;
                case 2:
                    bindGridBooks(helper, item);
                    break;

                case 8:
                    bindJumpClick(helper, item);
                    break;

                default:
                    break;
            }

        }
    }

    public void reset() {
    }

    public void release() {
    }
}
