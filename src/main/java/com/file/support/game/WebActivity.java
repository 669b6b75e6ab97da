/*
 * Screen that loads the url extra into a WebView with JavaScript enabled. The tool bar title is
 * taken from the title extra when it is non-empty. inInitData uses webView, so it relies on
 * onInitView having run first. Back, from the tool bar or from the system, steps back through the
 * page history before closing the screen.
 */
package com.file.support.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.td;

import com.file.support.R;
import com.file.support.base.BaseActivity;
import com.file.support.widgets.ToolBar;

/**
 * Shows the "url" extra in a WebView under a tool bar titled with the "title" extra.
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void onInitView() {
        ToolBar toolBar = findViewById(R.id.title_view);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            toolBar.setTitle(title);
        }
        toolBar.setListener(new ToolBar.OnToolBarClickListener() {
            @Override
            public void onBackClick(View v) {
                // The tool bar click is routed through onBackPressed, so tool bar back and system
                // back follow the same history rule.
                super.onBackClick(v);
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void inInitData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onResume() {
        super.onResume();
        applyTheme(td.D().w());
    }

    @Override
    public void onBackPressed() {
        // If webView is still null, the default back behaviour applies.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
