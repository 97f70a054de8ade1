package com.twitter.aeromod.client.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseWebViewActivity;
import unnamed.Graph;
import unnamed.StringUtilsKt;
import unnamed.UriUtils;
import unnamed.WebViewIntentExtras;

public class AuthenticatedTwitterSubdomainWebViewActivity extends BaseWebViewActivity {

    @Override
    protected WebViewClient createWebViewClient() {
        return new SubdomainWebViewClient();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph overridingGraph) {
        super.onCreateContent(savedInstanceState, overridingGraph);
        // FLAG_SECURE stops screenshots and display on non-secure screens for this window.
        getWindow().setFlags(
                LayoutParams.FLAG_SECURE,
                LayoutParams.FLAG_SECURE);

        // The target URL comes only from the launching intent.
        loadUrl(new WebViewIntentExtras(getIntent()).getUrl());
    }

    protected class SubdomainWebViewClient extends BaseWebViewClient {
        @Override
        protected boolean shouldOverrideUrlLoading(WebView view, String urlString, Uri url) {
            // Don't override any urls.
            // All urls should load into the webview.

            // Returns false to allow the WebView to handle the url.
            // Returns true to tell the host application to handle the url.

            return false;
        }

        @Override
        protected boolean isTwitterSubdomainUrl(String urlString) {
            // Null or empty strings return false before the URL check runs.
            return !StringUtilsKt.isNullOrEmpty(urlString) && UriUtils.isTwitterUri(Uri.parse(urlString));
        }
    }
}
