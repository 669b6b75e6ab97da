/*
 * Launcher that swaps three fragments in one container from a bottom tab bar. A horizontal header
 * row of ClassTab items is visible only on the first tab. onCreate creates the IndexPresenter and
 * passes this activity to presenter.l before setting the layout. onInitView builds the header list
 * and the fragment list, whose order must match tabViews. inInitData asks the presenter for the
 * header, which arrives in showHeader. Within this class, selectTab is the only code that switches
 * fragments, and currentIndex tracks which tab is shown.
 */
package com.file.support.index.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.IndexContract;
import androidx.IndexPresenter;
import androidx.mc;
import androidx.td;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.base.BaseFragment;
import com.file.support.cartoon.adapter.CartoonTabsAdapter;
import com.file.support.cartoon.bean.ClassTab;
import com.file.support.cartoon.bean.IndexHeader;
import com.file.support.cartoon.fragment.CartoonCategoryFragment;
import com.file.support.cartoon.fragment.CartoonFollowFragment;
import com.file.support.cartoon.fragment.NewCartoonFragment;
import com.file.support.model.AppLinerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher. A header row of index tabs (shown with the first tab) above a fragment container, and
 * a bottom bar switching between the index, category and follow fragments.
 */
public class MainActivity extends BaseActivity<IndexPresenter> implements IndexContract.View2 {
    public RecyclerView headerView;
    public CartoonTabsAdapter tabsAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index i must name the same screen as fragments.get(i); each view's tag holds that index.
     */
    public TextView[] tabViews;
    /**
     * -1 until the first tab is selected in onStart.
     */
    public int currentIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new IndexPresenter();
        presenter.l(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onInitView() {
        headerView = findViewById(R.id.header_recycler_view);
        headerView.setLayoutManager(new AppLinerLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tabsAdapter = new CartoonTabsAdapter(null);
        tabsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tabs without a ClassTab tag or a jump_url ignore the click, with no fallback
                // screen.
                if (view.getTag() != null && view.getTag() instanceof ClassTab) {
                    ClassTab tab = (ClassTab) view.getTag();
                    if (!TextUtils.isEmpty(tab.getJump_url())) {
                        mc.l(tab.getJump_url());
                    }
                }
            }
        });
        headerView.setAdapter(tabsAdapter);

        fragments.add(new NewCartoonFragment(0, "推荐"));
        fragments.add(new CartoonCategoryFragment());
        fragments.add(new CartoonFollowFragment(1, "书架"));
        tabViews = new TextView[]{findViewById(R.id.tab_index), findViewById(R.id.tab_category), findViewById(R.id.tab_follow)};
        for (int i = 0; i < tabViews.length; i++) {
            // The category fragment has no title of its own; its tab uses the configured class title.
            tabViews[i].setText(i == 1 ? td.D().I().getClass_title() : fragments.get(i).title);
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Integer tag unboxes to the tab index set in the loop above.
                    selectTab((Integer) view.getTag());
                }
            });
        }
    }

    @Override
    public void inInitData() {
        presenter.getHeader();
    }

    /**
     * Fragment views are created only once the activity has started, so the first tab is selected
     * here rather than in onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (currentIndex < 0) {
            selectTab(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyTheme(td.D().w());
        // onStart runs before onResume, so on the first resume tab 0 is already selected and gets
        // refreshAdapter right after onShow.
        if (currentIndex >= 0) {
            fragments.get(currentIndex).refreshAdapter();
        }
    }

    public void selectTab(int index) {
        // Tapping the tab already shown does nothing, so onShow is not repeated.
        if (index == currentIndex) {
            return;
        }
        BaseFragment fragment = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // currentIndex is -1 on the first call, so there is nothing to hide or release.
        if (currentIndex >= 0) {
            transaction.hide(fragments.get(currentIndex));
        }
        // Each fragment is added once and afterwards only hidden and shown, so it is not recreated
        // on tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // commitNow runs the transaction at once, so the fragment's view exists before onShow.
        transaction.commitNow();
        // The old fragment's adapter is released only after the commit, so that fragment is
        // already hidden.
        if (currentIndex >= 0) {
            fragments.get(currentIndex).releaseAdapter();
        }
        currentIndex = index;
        fragment.onShow();
        for (int i = 0; i < tabViews.length; i++) {
            // The selected tab takes colorAccent; the other two are grey #666666.
            tabViews[i].setTextColor(i == index ? ContextCompat.getColor(this, R.color.colorAccent) : Color.parseColor("#666666"));
        }
        // GONE on the other tabs gives the header row's space to the container.
        headerView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHeader(IndexHeader header) {
        // Replaces any earlier tabs; header must not be null.
        tabsAdapter.setNewData(header.getTabs());
    }

    @Override
    public void showLoading() {
    }

    /**
     * The header row stays empty, which takes no room.
     */
    @Override
    public void showError(int code, String message) {
    }
}
