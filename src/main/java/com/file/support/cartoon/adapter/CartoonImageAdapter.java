/*
 * Binds chapter pages to a list through BaseMultiItemQuickAdapter. The constructor maps item types
 * 0, 1 and 2 to three layouts. convert then sends each ChapterImage, by its getItemType value, to
 * loadImage for type 1 or to bindAd for type 2. Image rows store their item as the row view's tag
 * so it can be read back from the view.
 */
package com.file.support.cartoon.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.td;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.ChapterImage;
import com.file.support.mob.bean.PostConfig;
import com.file.support.mob.photo.ExpressAdView;

import java.util.List;

public class CartoonImageAdapter extends BaseMultiItemQuickAdapter<ChapterImage, BaseViewHolder> {

    /**
     * The type numbers registered here must match the cases tested in convert.
     */
    public CartoonImageAdapter(@Nullable List<ChapterImage> data) {
        super(data);
        addItemType(0, R.layout.item_recyler_unkonwn);
        addItemType(1, R.layout.item_cartoon_image);
        addItemType(2, R.layout.item_recyler_space_ad);
    }

    private void loadImage(BaseViewHolder helper, ChapterImage item) {
        if (item == null) {
            return;
        }
        helper.itemView.setTag(item);
        ImageView itemChapterImage =  helper.getView(R.id.item_chapter_image);
        int imageHeight;
        // Height is rescaled only when both dimensions are present and the width is nonzero.
        // Otherwise the height goes back to the layout's wrap_content, which a recycled row lost.
        if (!TextUtils.isEmpty(item.getHeight()) && td.D().U(item.getWidth()) != 0) {
            // Multiplies before dividing so the ratio isn't truncated first. For example, 1080 *
            // 1500 / 1000 = 1620.
            imageHeight = wd.b().f()
                    * td.D().U(item.getHeight())
                    / td.D().U(item.getWidth());
            itemChapterImage.getLayoutParams().height = imageHeight;
        } else {
            itemChapterImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The image path is passed to ud.a().e only after the height is fixed, so the view already
        // has its final size when the load starts.
        ud.a().e(itemChapterImage, item.getImg_path());
    }
    private void bindAd(BaseViewHolder helper, ChapterImage item) {
        // If the item has no ad config, nothing on the recycled ExpressAdView is reset, so it
        // keeps whatever it held before.
        if (item == null || item.getAd_config() == null) {
            return;
        }
        PostConfig post = item.getAd_config();
        ExpressAdView adView = helper.getView(R.id.item_recycler_space_ad);
        adView.setAdSource(post.getAd_source());
        adView.setAdType(post.getAd_type());
        adView.setAdPost(post.getAd_code());
        // The ad width comes from wd.b().g(), while the image height above scales from wd.b().f().
        adView.setAdWidth(wd.b().g());
        // loadAd runs last, after source, type, code and width are all set on the view.
        adView.loadAd();
    }

    @Override
    public void convert(BaseViewHolder helper, ChapterImage item) {
        if (item == null) {
            return;
        }
        // Type 0 and any unlisted type fall through the switch with no data bound.
        int itemType = item.getItemType();
        switch (itemType){
            case 1:
                loadImage(helper, item);
                break;
            case 2:
                bindAd(helper, item);
                break;
        }
    }
}
