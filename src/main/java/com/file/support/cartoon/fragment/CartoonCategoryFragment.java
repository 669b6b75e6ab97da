/*
 * Shows a three-column grid of cartoons filtered by one category tab and one sort tab, and pages
 * through the results with a "more" footer. buildTabs fills two FlexboxLayout rows: one from the
 * configured category list and one from two fixed sort types. A tab click rebuilds both rows and
 * calls requestCartoons, which clears the grid, resets pageNumber to 1 and sends the request
 * through cartoonPresenter. Results come back through showCartoons, showCount, showLoading and
 * showError. currentCategory, selectedType and pageNumber are shared by reload, the tab clicks and
 * the footer click, and onShow must run buildTabs before a request can read selectedType.
 */
package com.file.support.cartoon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.ac;
import androidx.mc;
import androidx.sb;
import androidx.td;
import androidx.wd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.support.R;
import com.file.support.base.BaseFragment;
import com.file.support.cartoon.activity.DetailsBaseActivity;
import com.file.support.cartoon.adapter.CartoonClassAdapter;
import com.file.support.cartoon.bean.CartoonData;
import com.file.support.cartoon.bean.CartoonItem;
import com.file.support.cartoon.bean.ClassType;
import com.file.support.model.AppGridLayoutManager;
import com.file.support.widgets.LoadingView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class CartoonCategoryFragment extends BaseFragment<ac> implements sb.b {

    public LoadingView loadingView;
    public AppGridLayoutManager gridLayoutManager;
    public CartoonClassAdapter classAdapter;
    /**
     * All requests in this class go through this field, which is created and attached in initData.
     */
    public ac cartoonPresenter;
    public FlexboxLayout categoryTabs;
    public FlexboxLayout sortTabs;
    /**
     * Stays empty until buildTabs picks the first configured category; while it is empty, a
     * load-more click does nothing.
     */
    public String currentCategory = "";
    /**
     * Null until the first buildTabs call, and onShow treats null as "tabs not built yet".
     */
    public ClassType selectedType = null;
    /**
     * The 1-based page of the current results: requestCartoons resets it to 1, a load-more click
     * adds one, and an error other than -2 takes one away.
     */
    public int pageNumber = 1;
    /**
     * Sent with each request; showCartoons also compares the first page's size with it to decide
     * whether the more footer is shown.
     */
    public int pageSize = 18;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initData() {
        cartoonPresenter = new ac();
        cartoonPresenter.l(this);
        // The loading view is the adapter's empty view, so its loading, error and empty states are
        // visible only while the grid has no items, and its refresh action re-runs the current
        // request.
        loadingView = new LoadingView(getContext());
        loadingView.setOnRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        loadingView.init();
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager = new AppGridLayoutManager(getContext(), 3, OrientationHelper.VERTICAL, false));
        // Starts with no data; items arrive in showCartoons.
        classAdapter = new CartoonClassAdapter(null);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only views tagged with a CartoonItem react. An item with a non-empty jump_url
                // goes to mc.l and stops there; any other item opens DetailsBaseActivity with its
                // id and cover as extras.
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
        classAdapter.setEmptyView(loadingView);
        recyclerView.setAdapter(classAdapter);
    }

    @Override
    public void initViews() {
        findView(R.id.view_status).getLayoutParams().height = wd.b().h(getContext());
        ((TextView) findView(R.id.tv_title)).setText(td.D().I().getClass_title());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void reload() {
        super.reload();
        // Re-requests page 1 with the current category and sort. requestCartoons reads
        // type.getData_type(), so selectedType must already have been set by buildTabs.
        requestCartoons(currentCategory, selectedType);
    }

    @Override
    public void showIndex(CartoonData data) {

    }

    @Override
    public void showCartoons(List<CartoonItem> data) {
        if(loadingView != null)loadingView.hideLoading();
        if (null == classAdapter) {
            return;
        }
        // The footer is decided only on the first page: 18 or more items (pageSize) add the more
        // footer once, and fewer remove it, so 10 items leave no footer. Later pages keep whatever
        // footer the first page left.
        if(1 == pageNumber){
            if(data.size() >= pageSize) {
                if (classAdapter.getFooterLayoutCount() == 0) {
                    View view = View.inflate(getContext(), R.layout.view_class_more_layout, null);
                    TextView tv_more = view.findViewById(R.id.tv_more);
                    tv_more.setText(td.D().I().getText_next());
                    tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Needs both a sort and a category. With no configured categories,
                            // currentCategory stays empty and the click is ignored.
                            if (selectedType == null || TextUtils.isEmpty(currentCategory)) {
                                return;
                            }
                            // The page is advanced only when the request is sent. When isBusy() is
                            // true, the page stays and a toast is shown.
                            if (cartoonPresenter != null && !cartoonPresenter.isBusy()) {
                                pageNumber += 1;
                                cartoonPresenter.y(selectedType.getData_type(), currentCategory, pageNumber, pageSize);
                            } else {
                                Toast.makeText(getContext(), td.D().I().getRequst_error(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    classAdapter.addFooterView(view);
                }
            } else {
                classAdapter.removeAllFooterView();
            }
        }
        // Each page replaces the list instead of being appended, so a load-more shows the next 18
        // items on their own, and the grid scrolls back to the top.
        classAdapter.setNewData(data);
        if (null != gridLayoutManager) {
            gridLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * total is inserted into the configured text with String.format, so it appears only where that
     * text has a format placeholder.
     */
    @Override
    public void showCount(String total) {
        ((TextView) findView(R.id.tv_total)).setText(String.format(td.D().I().getText_total_cartoon(), total));
    }

    @Override
    public void showLoading() {
        if (null == loadingView || classAdapter == null) {
            return;
        }
        // The spinner appears only over an empty grid. requestCartoons clears the list first, so a
        // new filter shows the spinner, while a load-more click keeps the old page and shows none.
        if (classAdapter.getData().size() == 0) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showError(int code, String error) {
        if (null == loadingView) {
            return;
        }
        // -2 shows the empty state with the message. Any other code shows the error state and
        // decrements pageNumber, so the next load-more click, which adds one, asks for the same
        // page again.
        if (-2 == code) {
            loadingView.showEmpty(error);
        } else {
            pageNumber -= 1;
            loadingView.showError(error);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // selectedType is null only until buildTabs has run once, so the tabs are built and data
        // requested on the first show. If tabs1 is missing from the layout, buildTabs returns
        // early and this retries on the next show.
        if(selectedType == null){
            buildTabs(true);
        }
    }

    /**
     * Rebuilds both tab rows from the current selection, coloring and backgrounding the selected
     * tab differently. It sends a request only when requestData is true.
     */
    private void buildTabs(boolean requestData){
        if (null == findView(R.id.tabs1)){
            return;
        }
        // Both rows are looked up once and cached, then emptied and refilled on every call so that
        // the selected styling follows the current state.
        if(null == categoryTabs) {
            categoryTabs = (FlexboxLayout) findView(R.id.tabs1);
        }
        categoryTabs.removeAllViews();
        List<String> hashtags = td.D().s().getIndex_category_config();
        if(hashtags != null && hashtags.size() > 0){
            // The first configured category becomes the default only when none is chosen, so a
            // chosen category survives rebuilds. A null or empty config leaves the category row
            // empty and currentCategory unchanged.
            if(TextUtils.isEmpty(currentCategory)){
                currentCategory = hashtags.get(0);
            }
            for (int i = 0; i < hashtags.size(); i++){
                String category = hashtags.get(i);
                TextView textView = new TextView(categoryTabs.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(Color.parseColor(TextUtils.equals(currentCategory, category) ? "#FF7800" : "#666666"));
                textView.setText(category);
                textView.setGravity(Gravity.CENTER);
                textView.setTag(category);
                textView.setBackground(ContextCompat.getDrawable(getContext(), TextUtils.equals(currentCategory, category) ? R.drawable.bg_tabs_margin_selected : R.drawable.bg_tabs_margin_noimal));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped category, rebuilds with requestData false, then
                        // requests page 1 itself, so only one request is sent.
                        String tag = (String) view.getTag();
                        currentCategory = tag;
                        buildTabs(false);
                        requestCartoons(currentCategory, selectedType);
                    }
                });
                categoryTabs.addView(textView);
            }
        }
        if(null == sortTabs) {
            sortTabs = (FlexboxLayout) findView(R.id.tabs2);
        }
        sortTabs.removeAllViews();
        // The two sort options are fixed, with data types 1 and 2, and the first becomes the
        // default sort.
        List<ClassType> sorts = new ArrayList<>();
        sorts.add(new ClassType("1", "最新"));
        sorts.add(new ClassType("2", "人气"));
        if(selectedType == null){
            selectedType = sorts.get(0);
        }
        for (int i = 0; i < sorts.size(); i++){
            ClassType sort = sorts.get(i);
            TextView textView = new TextView(sortTabs.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Selection is matched by name, because sorts is rebuilt on each call and selectedType
            // is a separate ClassType instance.
            textView.setTextColor(Color.parseColor(selectedType != null && TextUtils.equals(selectedType.getName(), sort.getName()) ? "#FF7800" : "#666666"));
            textView.setText(sort.getName());
            textView.setGravity(Gravity.CENTER);
            textView.setTag(sort);
            textView.setBackground(ContextCompat.getDrawable(getContext(), selectedType != null && TextUtils.equals(selectedType.getName(), sort.getName()) ? R.drawable.bg_tabs_margin_selected : R.drawable.bg_tabs_margin_noimal));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassType tag = (ClassType) view.getTag();
                    selectedType = null;
                    selectedType = new ClassType(tag.getData_type(), tag.getName());
                    buildTabs(false);
                    requestCartoons(currentCategory, selectedType);
                }
            });
            sortTabs.addView(textView);
        }
        // Only the first build from onShow passes true; tab clicks pass false and request
        // afterwards themselves.
        if(requestData) {
            requestCartoons(currentCategory, selectedType);
        }
    }

    /**
     * Starts a fresh first-page request for the given filter. It reads type without a null check,
     * so callers pass the selectedType set by buildTabs.
     */
    private void requestCartoons(String category, ClassType type) {
        // When the presenter is missing or isBusy() is true, a toast is shown and the list and page
        // stay unchanged.
        if (cartoonPresenter == null || cartoonPresenter.isBusy()) {
            Toast.makeText(getContext(), td.D().I().getRequst_error(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing the list first makes the empty view visible, so showLoading can display the
        // spinner for the new filter.
        if(null != classAdapter) {
            classAdapter.setNewData(null);
        }
        // A new filter always starts from page 1; later pages are requested only by the footer
        // click in showCartoons.
        pageNumber = 1;
        cartoonPresenter.y(type.getData_type(), category, pageNumber, pageSize);
    }
}
