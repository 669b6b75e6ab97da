/*
 * Vertical LinearLayout holding a bold title over a RecyclerView of CartoonItem rows. The
 * constructor builds both and gets the list's layout and adapter from the overridable
 * createLayoutManager and createAdapter, which the subclasses replace. setBooks fills the title
 * and rows from a CartoonIndex. The static openItemListener and openItem are also used by other
 * views in this package. They read the CartoonItem tag of the clicked view and either pass its
 * jump_url to mc.l or start DetailsBaseActivity.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.mc;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.adapter.CartoonsHorizontalAdapter;
import com.file.support.cartoon.bean.CartoonIndex;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppLinerLayoutManager;

/**
 * An index section: its title over its books in a RecyclerView. This one scrolls the books
 * sideways; CartoonsVertical, CartoonsVerticalBig and CartoonsVerticalGrid only pick another
 * adapter and layout manager.
 */
public class CartoonsHorizontal extends LinearLayout {
    /**
     * The item click of every cartoon list: a row tagged with a CartoonItem opens its jump_url
     * through mc.l, or else DetailsBaseActivity with its id and cover.
     */
    static final BaseQuickAdapter.OnItemClickListener openItemListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            openItem(view);
        }
    };

    public TextView titleView;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<CartoonItem, BaseViewHolder> adapter;

    public CartoonsHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = wd.b().a(12.0F);
        setPadding(padding, padding, padding, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.getPaint().setFakeBoldText(true);
        titleView.setPadding(0, 0, 0, wd.b().a(8.0F));
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);
        // createLayoutManager and createAdapter are called from this constructor. A subclass
        // override therefore runs before that subclass's own fields are set and must not depend on
        // them.
        recyclerView.setLayoutManager(createLayoutManager(context));
        adapter = createAdapter();
        adapter.setOnItemClickListener(openItemListener);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new AppLinerLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    protected BaseQuickAdapter<CartoonItem, BaseViewHolder> createAdapter() {
        return new CartoonsHorizontalAdapter(null);
    }

    public void setBooks(CartoonIndex index) {
        titleView.setText(index.getTitle());
        // index must not be null, since getTitle is called on it directly.
        adapter.setNewData(index.getBooks());
    }

    static void openItem(View view) {
        // Views without a CartoonItem tag are ignored, so a click on an untagged view opens
        // nothing.
        if (view.getTag() != null && view.getTag() instanceof CartoonItem) {
            CartoonItem item = (CartoonItem) view.getTag();
            // A non-empty jump_url wins over the details screen; an item with both an id and a
            // jump_url only goes to mc.l.
            if (!TextUtils.isEmpty(item.getJump_url())) {
                mc.l(item.getJump_url());
                return;
            }
            Intent intent = new Intent(view.getContext(), DetailsBaseActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", item.getId());
            intent.putExtra("cover", item.getCover());
            view.getContext().startActivity(intent);
        }
    }
}
