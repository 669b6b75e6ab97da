/*
 * Binds CartoonItem rows of four types. Type 1 shows a book with title, intro, cover and a row of
 * outlined category labels. Type 3 shows an ExpressAdView configured from vc.m().g(). Types 0 and
 * 2 bind nothing beyond their layouts. convert reads getItemType and picks the bind method, and
 * bindBook rebuilds the category strip on every bind because the row view may be reused from
 * another item.
 */
package com.file.support.cartoon.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.ud;
import androidx.vc;
import androidx.wd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.cartoon.bean.Category;
import com.file.support.mob.bean.PostConfig;
import com.file.support.mob.photo.ExpressAdView;
import com.file.support.widgets.CustomTextView;

import java.util.List;

public class CartoonMoreAdapter extends BaseMultiItemQuickAdapter<CartoonItem, BaseViewHolder> {
    /**
     * Subtracts wd.b().a(39.0F) from wd.b().f(), splits the result into three and scales it by
     * 150/112, truncating at each integer division. For example, with 1080 and 117: 963 / 3 = 321,
     * 321 * 150 = 48150, and 48150 / 112 = 429.
     */
    public final int coverHeight=((wd.b().f()- wd.b().a(39.0F))/3) * 150 / 112;

    public CartoonMoreAdapter(@Nullable List<CartoonItem> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_item_more);
        addItemType(2, R.layout.item_adv);
        addItemType(3, R.layout.item_adv_express);
    }

    private void bindBook(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }

        helper.itemView.setTag(item);
        // A recycled row still holds the labels of the item it showed before, so without this the
        // labels would pile up.
        LinearLayout layout=helper.getView(R.id.item_book_category);
        layout.removeAllViews();
        layout.setOrientation(LinearLayout.HORIZONTAL);

        List<Category> category = item.getCategory();

        // A null or empty list hides the strip with GONE, so it takes no space in the row.
        if (category!=null&&category.size()>0) {
            layout.setVisibility(View.VISIBLE);
            // Padding and margin are computed once outside the loop and shared by every label.
            int paddingSize = wd.b().a(6.0F);
            int rightMargin = wd.b().a(8.0F);
            for (Category cat : category) {
                // Each label has a fixed height of wd.b().a(20.0F) and a width that wraps to its
                // text.
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, wd.b().a(20.0F));
                CustomTextView customTextView=new CustomTextView(layout.getContext());
                // Both background colors are fully transparent, so only the stroke and the text
                // show.
                customTextView.setBackGroundColor(Color.parseColor("#00000000"));
                customTextView.setBackGroundSelectedColor(Color.parseColor("#00000000"));
                customTextView.setRadius(wd.b().a(20.0F));
                customTextView.setStroke(wd.b().a(1.0F)  );
                // A null or empty category color falls back to #A47AE0 for both stroke and text. A
                // non-empty value must be a string Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                customTextView.setStrokeColor(Color.parseColor(TextUtils.isEmpty(cat.getColor())?
                        "#A47AE0":cat.getColor()));
                customTextView.setTextColor(Color.parseColor(TextUtils.isEmpty(cat.getColor())?
                        "#A47AE0":cat.getColor()));
                customTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                customTextView.setGravity(Gravity.CENTER);
                customTextView.setIncludeFontPadding(false);
                // Only the right margin is set, so the labels sit side by side with a gap after
                // each one, the last included.
                layoutParams.setMargins(0,0,rightMargin,0);
                customTextView.setPadding(paddingSize,0,paddingSize,0);
                customTextView.setText(cat.getTitle());
                layoutParams.gravity= Gravity.CLIP_VERTICAL;
                layout.addView(customTextView,layoutParams);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        helper.setText(R.id.item_book_title, item.getTitle())
                .setText(R.id.item_book_desc, item.getIntro());
        ImageView cover =helper.getView(R.id.item_book_cover);
        wd.b().k(cover, wd.b().a(16.0F));
        ud.a().r(cover, item.getCover());
    }

    /**
     * Type 2 rows bind no data; after the null check the method just returns, leaving item_adv as
     * inflated.
     */
    private void bindAdv(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }
    }

    private void bindAd(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }

        ExpressAdView adView = helper.getView(R.id.express_ad);
        // The config comes from vc.m().g() rather than from the item, so every type 3 row reads
        // the same source.
        PostConfig postConfig = vc.m().g();
        // Without a config or an ad code, the view is left as it was and loadAd is not called.
        if (postConfig == null || TextUtils.isEmpty(postConfig.getAd_code())) {
            return;
        }
        // The width is wd.b().g() less 32, passed as a float.
        adView.setAdWidth(wd.b().g() - 32f);
        adView.setAdType(postConfig.getAd_type());
        adView.setAdSource(postConfig.getAd_source());
        adView.setAdPost(postConfig.getAd_code());
        adView.loadAd();
    }

    @Override
    public void convert(BaseViewHolder helper, CartoonItem item) {
        if (item == null) {
            return;
        }
        int itemType = item.getItemType();
        // Type 0 and any unlisted type fall through with no data bound.
        switch (itemType) {
            case 1: // 作品
                bindBook(helper, item);
                break;
            case 2:
                bindAdv(helper, item);
                break;
            case 3:
                bindAd(helper, item);
                break;
        }
    }
}
