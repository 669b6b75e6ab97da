/*
 * Horizontal RecyclerView that pages through CartoonItem covers. PagerSnapHelper stops each fling
 * on one item. The anonymous adapter reads the banners field for both count and binding.
 * setNewData copies the given list into banners and notifies the adapter. Each bound image carries
 * its item as its tag, so the shared CartoonsHorizontal.openItem can open it on click.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.ud;
import androidx.wd;

import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppLinerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The index banners: covers paged sideways, one per screen width; a click opens the banner's
 * cartoon as the other lists do.
 */
public class CartoonBanner extends RecyclerView {
    /**
     * setNewData replaces the contents of this list, not the reference, so the adapter keeps
     * reading the same list object.
     */
    public List<CartoonItem> banners = new ArrayList<>();

    public CartoonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new AppLinerLayoutManager(context, HORIZONTAL, false));
        setNestedScrollingEnabled(false);
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // As wide as the section (the screen less its 12dp paddings), at 20:9.
                int width = wd.b().f() - wd.b().a(24.0F);
                ImageView image = new ImageView(parent.getContext());
                // Height is 9/20 of the width with integer division; for example a width of 1000
                // px gives a height of 450 px.
                image.setLayoutParams(new RecyclerView.LayoutParams(width, width * 9 / 20));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CartoonsHorizontal.openItem(v);
                    }
                });
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CartoonItem item = banners.get(position);
                // openItem reads this tag, so without it a click on the banner opens nothing.
                holder.itemView.setTag(item);
                ud.a().r((ImageView) holder.itemView, item.getCover());
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        });
    }

    public void setNewData(List<CartoonItem> banners) {
        this.banners.clear();
        // A null list leaves the banner empty instead of throwing.
        if (banners != null) {
            this.banners.addAll(banners);
        }
        getAdapter().notifyDataSetChanged();
    }
}
