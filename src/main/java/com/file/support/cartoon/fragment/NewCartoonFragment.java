/*
 * Shows the cartoons from the presenter's index response in a vertical list with pull-to-refresh.
 * reload calls presenter.r() only while isBusy() is false, and showIndex puts data.getBook_list()
 * into the adapter; showCartoons and showCount are left empty. The adapter's release runs in
 * onPause and releaseAdapter, and its reset runs in onResume and onShow. Type 0 loads as soon as
 * the view is created; other types load from onShow when the list is empty.
 */
package com.file.support.cartoon.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.ac;
import androidx.sb;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseFragment;
import com.file.support.cartoon.adapter.CartoonAdapter;
import com.file.support.cartoon.bean.CartoonData;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppLinerLayoutManager;
import com.file.support.widgets.LoadingView;

import java.util.List;

public class NewCartoonFragment extends BaseFragment<ac> implements sb.b {

    public LoadingView loadingView;
    public SwipeRefreshLayout swipeRefresh;
    public CartoonAdapter adapter;

    @SuppressLint("ValidFragment")
    public NewCartoonFragment(int type, String title){
        this.type = type;
        this.title = title;
    }

    public NewCartoonFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cartoon;
    }

    @Override
    public void initViews() {
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swiper_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setProgressViewOffset(true, 0, 150);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        loadingView = new LoadingView(getContext());
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new AppLinerLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // Starts with no data. With the loading view as its empty view, the loading, error and
        // empty states show only while the list is empty.
        adapter = new CartoonAdapter(null);
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void releaseAdapter() {
        // adapter.release() runs both here and in onPause, and onResume and onShow follow it with
        // adapter.reset().
        super.releaseAdapter();
        if(null != adapter) {
            adapter.release();
        }
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        // Any Throwable from notifyDataSetChanged is printed and swallowed, so a failed refresh
        // goes no further than this method.
        try{
            if(null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(null != adapter) {
            adapter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A leftover spinner is cleared only when no request is running; otherwise the running
        // request's callback stops it.
        if (presenter != null && !presenter.isBusy() && swipeRefresh != null && swipeRefresh.isShown()) {
            swipeRefresh.setRefreshing(false);
        }
        if(null != adapter) {
            adapter.reset();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ac();
        presenter.l(this);
        // Only type 0 loads here; other types wait for onShow, which loads when the list is empty.
        if(type == 0) {
            reload();
        }
    }

    @Override
    public void reload() {
        super.reload();
        // Skipped while a request runs, so a pull-to-refresh started during one waits for that
        // request's showIndex or showError.
        if (presenter != null && !presenter.isBusy()) {
            presenter.r();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (presenter != null && !presenter.isBusy()) {
            if (swipeRefresh != null && swipeRefresh.isShown()) {
                swipeRefresh.setRefreshing(false);
            }
            // Loads only when idle and the list is empty, while reset below runs even when a
            // request is in flight.
            if (adapter != null && adapter.getData().size() == 0) {
                reload();
            }
        }
        if(null != adapter) {
            adapter.reset();
        }
    }

    /**
     * data must be non-null, and its getBook_list() becomes the whole list.
     */
    @Override
    public void showIndex(CartoonData data) {
        if(loadingView != null)loadingView.hideLoading();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (null != adapter) {
            adapter.setNewData(data.getBook_list());
        }
    }

    @Override
    public void showCartoons(List<CartoonItem> data) {}

    @Override
    public void showCount(String total) {}

    @Override
    public void showLoading() {
        if (loadingView == null || adapter == null) {
            return;
        }
        if (adapter.getData().size() == 0) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showError(int code, String error) {
        if (loadingView != null) {
            // -2 shows the empty state and other codes the error state. Unlike the follow grid,
            // the current items are kept either way.
            if (-2 == code) {
                loadingView.showEmpty(error);
            } else {
                loadingView.showError(error);
            }
        }
        if (null != swipeRefresh) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
