/*
 * Binds ClassTab entries to the single item_cartoon_tabs layout. convert sets the title and tags
 * the row with its item. On Lollipop and later it gives the icon an outline provider built from
 * wd.b().a(5.0F), then passes item.getIcon() to ud.a().r.
 */
package com.file.support.cartoon.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import androidx.ed;
import androidx.ud;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.R;
import com.file.support.cartoon.bean.ClassTab;

import java.util.List;

public class CartoonTabsAdapter extends BaseQuickAdapter<ClassTab, BaseViewHolder> {

    public CartoonTabsAdapter(@Nullable List<ClassTab> data) {
        super(R.layout.item_cartoon_tabs, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassTab item) {
        helper.itemView.setTag(item);
        ImageView image = helper.getView(R.id.item_icon);
        helper.setText(R.id.item_title, item.getTitle());
        // View.setOutlineProvider exists only from API 21, so older devices skip it and show the
        // icon without that outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setOutlineProvider(new ed(wd.b().a(5.0F)));
        }
        ud.a().r(image, item.getIcon());
    }
}
