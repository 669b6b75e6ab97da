package com.file.support.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab fragments. onCreateView inflates getLayoutId(), then runs initViews() and
 * initData(). The host screen calls onShow when the tab is shown, releaseAdapter when it is left
 * and refreshAdapter when the screen resumes.
 */
public abstract class BaseFragment<P> extends Fragment {
    public int type;
    public String title;
    public P presenter;
    private View rootView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        initData();
        return rootView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public void reload() {
    }

    public void onLoadMore() {
    }

    public void onShow() {
    }

    public void releaseAdapter() {
    }

    public void refreshAdapter() {
    }
}
