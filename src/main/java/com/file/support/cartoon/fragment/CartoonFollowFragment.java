/*
 * Shows the cartoons returned by presenter.n() in a three-column grid with pull-to-refresh, and a
 * recommendations view under it. onViewCreated creates the presenter and loads at once for type 0;
 * other types load from onShow when the grid is empty. Pull-to-refresh, the loading view's retry
 * and onLoadMore all go through reload, which sends a request only while isBusy() is false.
 * Results arrive in h or showError, and both stop the refresh spinner and then call
 * loadRecommends.
 */
package com.file.support.cartoon.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cc;
import androidx.kc;
import androidx.mc;
import androidx.vb;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseFragment;
import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.adapter.CartoonFollowAdapter;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.cartoon.view.RecommendsView;
import com.file.support.model.AppGridLayoutManager;
import com.file.support.widgets.LoadingView;

import java.util.List;

public class CartoonFollowFragment extends BaseFragment<cc> implements vb.b {

    public SwipeRefreshLayout swipeRefresh;
    public LoadingView loadingView;
    public CartoonFollowAdapter adapter;
    public RecommendsView recommendsView;

    /**
     * Sets the inherited type and title, where type 0 makes onViewCreated load immediately.
     * SuppressLint silences the lint warning about a fragment constructor that takes arguments.
     */
    @SuppressLint("ValidFragment")
    public CartoonFollowFragment(int type, String title){
        this.type = type;
        this.title = title;
    }

    /**
     * Android uses the public no-argument constructor when it recreates the fragment.
     */
    public CartoonFollowFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_collect;
    }

    @Override
    public void initViews() {
        findView(R.id.view_status).getLayoutParams().height = wd.b().h(getContext());
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.swiper_layout);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The spinner scales in and comes down to 150 pixels from the top.
        swipeRefresh.setProgressViewOffset(true, 0, 150);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new AppGridLayoutManager(getContext(), 3, OrientationHelper.VERTICAL, false));
        adapter = new CartoonFollowAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same routing as the category grid: a non-empty jump_url goes to mc.l;
                // otherwise DetailsBaseActivity opens with the item's id and cover.
                if(view.getTag() != null && view.getTag() instanceof CartoonItem){
                    CartoonItem item = (CartoonItem) view.getTag();
                    if(!TextUtils.isEmpty(item.getJump_url())){
                        mc.l(item.getJump_url());
                        return;
                    }
                    Intent intent = new Intent(getContext(), DetailsBaseActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("cover", item.getCover());
                    getContext().startActivity(intent);
                }
            }
        });
        loadingView = new LoadingView(getContext());
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The empty view spans the full width and takes its fixed height from wd.b().a(195.0F).
        loadingView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wd.b().a(195.0F)));
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a leftover refresh spinner on return, except while isBusy() is true.
        if (presenter != null && !presenter.isBusy() && swipeRefresh != null && swipeRefresh.isShown()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        kc.b().a(this);
        presenter = new cc();
        presenter.l(this);
        // Only type 0 loads here; other types wait for onShow, which loads when the grid is empty.
        if(type == 0) {
            reload();
        }
    }

    @Override
    public void reload() {
        super.reload();
        // A request already in flight is not sent again, so a pull-to-refresh spinner started
        // meanwhile stays until that request's h or showError stops it.
        if (presenter != null && !presenter.isBusy()) {
            presenter.n();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        reload();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Nothing happens while a request is running, which leaves that request's spinner alone.
        // When idle, a leftover spinner is cleared, and an empty grid triggers a load.
        if (presenter != null && !presenter.isBusy()) {
            if (swipeRefresh != null && swipeRefresh.isShown()) {
                swipeRefresh.setRefreshing(false);
            }
            if (adapter != null && adapter.getData().size() == 0) {
                reload();
            }
        }
    }

    @Override
    public void h(List<CartoonItem> data) {
        // On success, the loading view and the spinner are stopped before the grid is replaced,
        // and then recommendations are loaded if needed.
        if(loadingView != null)loadingView.hideLoading();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (null != adapter) {
            adapter.setNewData(data);
        }
        loadRecommends();
    }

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
            // -2 shows the empty state and clears the grid so that no old items remain. Other
            // codes keep the current items, and the error state shows only while the grid is
            // empty.
            if (-2 == code) {
                loadingView.showEmpty(error);
                if(null != adapter) {
                    adapter.setNewData(null);
                }
            } else {
                loadingView.showError(error);
            }
        }
        if (null != swipeRefresh) {
            swipeRefresh.setRefreshing(false);
        }
        loadRecommends();
    }

    private void loadRecommends(){
        // The recommend view is looked up lazily and loaded with "1" only while hasData() is
        // false, so once it holds data, later success and error callbacks load nothing more.
        if(recommendsView == null){
            recommendsView = (RecommendsView) findView(R.id.recommend);
        }
        if(!recommendsView.hasData()){
            recommendsView.loadRecommend("1");
        }
    }
}
