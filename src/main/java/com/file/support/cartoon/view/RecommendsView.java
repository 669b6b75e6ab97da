/*
 * Vertical LinearLayout that serves as the View2 of a CartoonListPresenter; the constructor passes
 * itself to presenter.l. It then builds a title row, a hidden message line and a list of
 * CartoonTitlesAdapter rows. loadRecommend stores the type and calls loadCartoonItems unless the
 * presenter is busy. Results come back through showLoading, showError and showCartoonItems.
 * Loading and error text appear only while the list is empty, and incoming items hide that text
 * again. Row clicks use the shared CartoonsHorizontal.openItemListener.
 */
package com.file.support.cartoon.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.CartoonListContract;
import androidx.CartoonListPresenter;
import androidx.td;
import androidx.wd;

import com.file.support.cartoon.activity.RecommendsBaseActivity;
import com.file.support.cartoon.adapter.CartoonTitlesAdapter;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppLinerLayoutManager;

import java.util.List;

/**
 * The recommended cartoons under the followed list: a title row whose "更多" opens
 * RecommendsBaseActivity for the kept type, then the rows of CartoonTitlesAdapter.
 */
public class RecommendsView extends LinearLayout implements CartoonListContract.View2 {
    /**
     * Used both for the visible title and for the title extra sent to RecommendsBaseActivity.
     */
    private static final String TITLE = "为你推荐";

    public CartoonListPresenter presenter;
    public CartoonTitlesAdapter adapter;
    public TextView messageView;
    /**
     * Null until loadRecommend runs, so a tap on 更多 before that sends a null type extra.
     */
    public String type;

    public RecommendsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        presenter = new CartoonListPresenter();
        presenter.l(this);
        int padding = wd.b().a(12.0F);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(TITLE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.getPaint().setFakeBoldText(true);
        titleRow.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView moreView = new TextView(context);
        moreView.setText("更多");
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        moreView.setTextColor(Color.parseColor("#FF7800"));
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read at tap time, so the extra carries the type from the latest
                // loadRecommend call.
                Intent intent = new Intent(getContext(), RecommendsBaseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", type);
                intent.putExtra("title", TITLE);
                getContext().startActivity(intent);
            }
        });
        titleRow.addView(moreView);
        addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        // Hidden at first; showMessage reveals it and showCartoonItems hides it.
        messageView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new CartoonTitlesAdapter(null);
        adapter.setOnItemClickListener(CartoonsHorizontal.openItemListener);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public boolean hasData() {
        // Decides whether loading and error text are shown. Once rows exist, a failed reload keeps
        // the old rows and shows no message.
        return adapter.getData().size() > 0;
    }

    /**
     * Keeps the type for the "更多" link and loads the recommended cartoons.
     */
    public void loadRecommend(String type) {
        this.type = type;
        // Skips the request while the presenter is busy, though the new type is still stored.
        // loadCartoonItems takes no argument, so from here type reaches only the 更多 link.
        if (!presenter.isBusy()) {
            presenter.loadCartoonItems();
        }
    }

    @Override
    public void showLoading() {
        if (!hasData()) {
            showMessage(td.D().I().getRequst_load());
        }
    }

    @Override
    public void showError(int code, String message) {
        if (!hasData()) {
            showMessage(message);
        }
    }

    @Override
    public void showCartoonItems(List<CartoonItem> items) {
        // Hides the message before swapping rows. An empty list therefore leaves only the title
        // row visible.
        messageView.setVisibility(View.GONE);
        adapter.setNewData(items);
    }

    private void showMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }
}
