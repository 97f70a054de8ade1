/*
 * Shows ads info in a web view. onCreateContent decodes a URI from the intent extras and loads it,
 * or records a generic error and finishes when the URI is null. Back presses and back navigation
 * first step back through the web view's history and fall through to the default behavior only
 * when there is no history. A loaded page's title replaces the fixed toolbar title when it is not
 * empty.
 */
package com.twitter.revenue;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.twitter.revenue.api.AdsInfoWebViewContentViewArgs;

import unnamed.ActionLabelsD;
import unnamed.ArgsDecoder;
import unnamed.BaseWebViewActivity;
import unnamed.CommonStrings;
import unnamed.Graph;
import unnamed.Metrics;
import unnamed.StringUtilsKt;

/**
 * Displays ads info content in a web view.
 */

public class AdsInfoWebViewActivity extends BaseWebViewActivity {

    @Override
    public boolean handleBack() {
        if (canGoBack()) {
            goBack();
            // Returning true marks the back press as handled by the web view history.
            return true;
        } else {
            return super.handleBack();
        }
    }

    @Override
    protected void onPageLoaded(WebView webView, String url) {
        String viewTitle = webView.getTitle();
        if (StringUtilsKt.isNotEmpty(viewTitle)) {
            getToolbar().setTitle(viewTitle);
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
    public void onCreateContent(Bundle savedInstanceState, Graph graph) {
        super.onCreateContent(savedInstanceState, graph);

        Bundle extras = getIntent().getExtras();

        AdsInfoWebViewContentViewArgs adsInfoWebViewContentViewArgs = ArgsDecoder.decode(extras, AdsInfoWebViewContentViewArgs.class);

        final Uri uri = adsInfoWebViewContentViewArgs.getUri();
        getToolbar().setTitle(ActionLabelsD.adsInfoTitle);
        if (uri != null) {
            loadUrl(uri.toString());
        } else {
            // With no URI there is nothing to show, so the error is recorded and the activity
            // closes.
            Metrics.getInstance().record(CommonStrings.generic_error, 0);
            finish();
        }
    }

    @Override
    public Graph.Builder configureGraph(Bundle savedInstanceState, Graph.Builder builder) {
        return super.configureGraph(savedInstanceState, builder).setContentTypeId(14);
    }
}
