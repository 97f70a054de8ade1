/*
 * Web view activity that loads the user data page whose URL the static factory stores as the
 * intent data. The toolbar starts with a fixed title and switches to the page's own title after a
 * load that yields a non-empty one. Both back paths first step back through the web view history
 * and fall through to the default behavior only when there is none.
 */
package com.twitter.aeromod.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.BaseWebViewActivity;
import unnamed.Graph;
import unnamed.StringResources;
import unnamed.StringUtilsKt;

public class UserTwitterDataWebViewActivity extends BaseWebViewActivity {
    protected static Intent createUserTwitterDataIntent(Context context) {
        // The URL travels as the intent data. onCreateContent calls toString() on it, so any
        // intent starting this activity must set data.
        Uri parse = Uri.parse(context.getString(StringResources.userTwitterDataUrl));
        return new Intent(context, UserTwitterDataWebViewActivity.class).setData(parse);
    }

    @Override
    public boolean handleBack() {
        if (canGoBack()) {
            goBack();
            // Returning true consumes the back press once the web view has gone back a page.
            return true;
        }
        return super.handleBack();
    }

    @Override
    protected void onPageLoaded(WebView webView, String str) {
        String title = webView.getTitle();
        // A page with an empty title leaves the toolbar title as it was.
        if (StringUtilsKt.isNotEmpty(title)) {
            getToolbar().setTitle(title);
        }
    }

    @Override
    protected void onBackNavigation() {
        if (canGoBack()) {
            goBack();
        } else {
            super.onBackNavigation();
        }
    }

    @Override
    public void onCreateContent(Bundle bundle, Graph graph) {
        super.onCreateContent(bundle, graph);
        Uri data = getIntent().getData();
        getToolbar().setTitle(StringResources.userTwitterDataTitle);
        loadUrl(data.toString());
    }

    @Override
    public Graph.Builder configureGraph(Bundle bundle, Graph.Builder builder) {
        return super.configureGraph(bundle, builder).setFlags(14);
    }
}
