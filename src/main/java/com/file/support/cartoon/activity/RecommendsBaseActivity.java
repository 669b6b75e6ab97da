/*
 * Shows a paged list of cartoon items for the "type" passed in the launching intent, and opens an
 * item either through its jump URL or in DetailsBaseActivity. inInitData creates the presenter,
 * registers this activity with it, and fires the first refresh. Pull-to-refresh and the loading
 * view's retry both go through onRefresh, and the adapter's load-more goes through
 * requestNextPage. The presenter answers through showLoading, showCartoons and showError, which
 * share the page counter to decide whether to replace rows, append them, or roll the page back.
 * Every callback null-checks the views, so a result that arrives before onInitView has run changes
 * nothing on screen.
 */
package com.file.support.cartoon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import androidx.ac;
import androidx.mc;
import androidx.sb;
import androidx.td;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.cartoon.adapter.CartoonMoreAdapter;
import com.file.support.cartoon.bean.CartoonData;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.model.AppLinerLayoutManager;
import com.file.support.widgets.LoadingView;
import com.file.support.widgets.ToolBar;

import java.util.List;

public class RecommendsBaseActivity extends BaseActivity<ac> implements sb.b {
    /**
     * Starts at 0. onRefresh sets it to 1, requestNextPage raises it before sending, and showError
     * lowers it again after a failure.
     */
    public int page = 0;
    public CartoonMoreAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public LoadingView loadingView;
    public String type;

    @Override
    public void inInitData() {
        // This may be null if the extra is absent; it is sent unchanged with every request.
        this.type = getIntent().getStringExtra("type");
        // The presenter must exist before the onRefresh call below, because onRefresh does nothing
        // while presenter is null.
        this.presenter = new ac();
        this.presenter.l(this);
        this.onRefresh();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInitView's findViewById calls rely on this layout having been set.
        setContentView(R.layout.activity_recommends);
    }

    public void onInitView() {
        String title = getIntent().getStringExtra("title");
        ToolBar toolBar = this.findViewById(R.id.title_view);
        // A missing or empty title keeps whatever title the toolbar layout already has.
        if (!TextUtils.isEmpty(title)) {
            toolBar.setTitle(title);
        }

        toolBar.setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View view) {
                super.onBackClick(view);
                RecommendsBaseActivity.this.onBackPressed();
            }
        });
        this.refreshLayout = this.findViewById(R.id.cat_swipe_refresh);
        this.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner scales in and travels from offset 0 to 150 pixels.
        this.refreshLayout.setProgressViewOffset(true, 0, 150);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                RecommendsBaseActivity.this.onRefresh();
            }
        });
        RecyclerView recycler = this.findViewById(R.id.cat_recycler_view);
        recycler.setLayoutManager(new AppLinerLayoutManager(this.getActivityContext(), RecyclerView.VERTICAL, false));
        // The adapter starts with no data, so its empty view (the loading view set below) shows
        // until the first result arrives.
        this.adapter = new CartoonMoreAdapter(null);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a row whose view carries no CartoonItem tag is ignored.
                if (view.getTag() != null && view.getTag() instanceof CartoonItem) {
                    CartoonItem item = (CartoonItem) view.getTag();
                    // A non-empty jump URL is passed to mc.l. Otherwise the details screen is
                    // opened with the item's id and cover.
                    if (!TextUtils.isEmpty(item.getJump_url())) {
                        mc.l(item.getJump_url());
                    } else {
                        Intent intent = new Intent(RecommendsBaseActivity.this.getActivityContext(), DetailsBaseActivity.class);
                        // Android requires this flag when starting an activity from a non-Activity
                        // context, and the context here comes from getActivityContext().
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("cover", item.getCover());
                        RecommendsBaseActivity.this.getActivityContext().startActivity(intent);
                    }

                }
            }
        });
        this.loadingView = new LoadingView(this.getActivityContext());
        this.loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            public void onRefresh() {
                RecommendsBaseActivity.this.onRefresh();
            }
        });
        // Binding the listener to the recycler lets the adapter ask for the next page when the
        // user scrolls to the end.
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public void onLoadMoreRequested() {
                requestNextPage();
            }
        }, recycler);
        this.adapter.setEmptyView(this.loadingView);
        recycler.setAdapter(this.adapter);
    }

    public void onPause() {
        super.onPause();
        // This runs on every pause, not only when the activity finishes.
        this.releaseResources();
    }

    /**
     * A refresh always restarts at page 1, which makes showCartoons replace the list instead of
     * appending. Nothing is sent while isBusy() returns true.
     */
    public void onRefresh() {
        super.onRefresh();
        if (this.presenter != null && !this.presenter.isBusy()) {
            this.page = 1;
            this.presenter.d("1", this.type, "1", this.page, 12, true);
        }

    }

    public void onResume() {
        super.onResume();
        // The theme is applied again on every resume, so a change made on another screen takes
        // effect on return.
        this.applyTheme(td.D().w());
        // On return, a leftover refresh spinner is cleared under the same isBusy() check that gates
        // requests.
        if (this.presenter != null && !this.presenter.isBusy()) {
            if (this.refreshLayout != null && this.refreshLayout.isShown()) {
                this.refreshLayout.setRefreshing(false);
            }
        }

    }

    /**
     * The page is raised before the request, so showCartoons sees a value other than 1 and
     * appends. When busy, nothing changes. Example: after page 2 loads, this sends page 3, and the
     * rows are added below the existing ones.
     */
    private void requestNextPage() {
        if (this.presenter != null && !this.presenter.isBusy()) {
            ++this.page;
            this.presenter.d("1", this.type, "1", this.page, 12, true);
        }

    }

    public void showLoading() {
        // The loading view appears only while the list is empty, so paging never hides rows that
        // are already shown.
        if (this.loadingView != null && this.adapter != null && this.adapter.getData().size() == 0) {
            this.loadingView.showLoading();
        }

    }

    public void showCartoons(List<CartoonItem> items) {
        if (this.loadingView != null) {
            this.loadingView.hideLoading();
        }

        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }

        if (this.adapter != null) {
            // Example: a refresh sets page 1 and the new items replace every row; page 2 or later
            // adds them after the current rows. loadMoreComplete lets the adapter ask for more
            // again.
            if (1 == this.page) {
                this.adapter.setNewData(items);
            } else {
                this.adapter.addData(items);
            }

            this.adapter.loadMoreComplete();
        }

    }

    public void showIndex(CartoonData data) {
    }

    public void showCount(String count) {
    }

    /**
     * The rollback runs only when loadingView is non-null. Example: a failed load of page 3
     * returns page to 2, so the next load-more asks for page 3 again. A failed refresh leaves page
     * at 0, so the next load-more asks for page 1 and its result replaces the list.
     */
    public void showError(int code, String message) {
        if (this.loadingView != null) {
            // -2: nothing more to load, otherwise the request failed and the page is rolled back
            if (code == -2) {
                this.loadingView.showEmpty(message);
                if (this.adapter != null) {
                    this.adapter.loadMoreEnd();
                }
            } else {
                --this.page;
                this.loadingView.showError(message);
                if (this.adapter != null) {
                    this.adapter.loadMoreFail();
                }
            }
        }

        // The spinner is stopped for both the end-of-data case and the failure case.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }

    }

}
