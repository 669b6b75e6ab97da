package com.file.support.cartoon.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import androidx.td;

import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.cartoon.fragment.CartoonCategoryFragment;

/**
 * Hosts the category grid on its own.
 */
public class CategoryBaseActivity extends BaseActivity {
    public CartoonCategoryFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void inInitData() {
    }

    /**
     * The fragment's view is created only once the activity has started, so it is added here;
     * commitNow makes the view exist before onShow builds the tabs.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (fragment == null) {
            fragment = new CartoonCategoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
            fragment.onShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyTheme(td.D().w());
    }
}
