package com.twitter.aeromod.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.Graph;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.WebViewActivityBase;

public class UserTwitterDataWebViewActivity extends WebViewActivityBase {
    protected static Intent createUserTwitterDataIntent(Context context) {
        // The URL travels as the intent data. initActivityState calls toString() on it, so any
        // intent starting this activity must set data.
        Uri parse = Uri.parse(context.getString(StringResources.userTwitterDataUrl));
        return new Intent(context, UserTwitterDataWebViewActivity.class).setData(parse);
    }

    @Override
    public boolean handleBackPress() {
        // Back steps through the page history first. It leaves the activity only when there is
        // nothing to go back to.
        if (canGoBack()) {
            goBack();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    protected void onPageFinished(WebView webView, String str) {
        String title = webView.getTitle();
        if (StringUtils.isNotEmpty(title)) {
            getViewHost().setTitle(title);
        }
    }

    @Override
    protected void onInvalidSession() {
        // Goes back one page while there is history, and falls back to the base handling only on
        // the first page.
        if (canGoBack()) {
            goBack();
        } else {
            super.onInvalidSession();
        }
    }

    @Override
    public void initActivityState(Bundle bundle, Graph graph) {
        super.initActivityState(bundle, graph);
        Uri data = getIntent().getData();
        getViewHost().setTitle(StringResources.userTwitterDataTitle);
        loadUrl(data.toString());
    }

    @Override
    public Graph.Builder buildActivityState(Bundle bundle, Graph.Builder builder) {
        return super.buildActivityState(bundle, builder).setCacheSize(14);
    }
}
