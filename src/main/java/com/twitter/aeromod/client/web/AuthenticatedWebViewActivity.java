/*
 * Loads a URL into a web view screen whose window carries the secure flag. Before loading, it tags
 * the URL with a referring tweet id and an impression id read from the launch intent, unless the
 * URL already carries non-empty values for them.
 */
package com.twitter.aeromod.client.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import unnamed.BaseWebViewActivity;
import unnamed.Graph;
import unnamed.StringUtilsKt;
import unnamed.WebViewIntentExtras;

public class AuthenticatedWebViewActivity extends BaseWebViewActivity {
    /**
     * Stays 0 until onCreateContent copies it from the intent.
     */
    private long referringTweetId;
    private String impressionId;

    @Override
    public void loadUrl(String urlString) {
        Uri url = Uri.parse(urlString);
        Uri.Builder urlBuilder = url.buildUpon();
        // An existing but empty value counts as missing. For example, with id 42 and no impression
        // id, "/p?a=1" becomes "/p?a=1&referringTweetId=42".
        if (StringUtilsKt.isNullOrEmpty(url.getQueryParameter("referringTweetId"))) {
            urlBuilder.appendQueryParameter("referringTweetId", Long.toString(referringTweetId));
        }
        if (StringUtilsKt.isNullOrEmpty(url.getQueryParameter("impressionId"))
                && impressionId != null) {
            urlBuilder.appendQueryParameter("impressionId", impressionId);
        }
        super.loadUrl(urlBuilder.toString());
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph overridingGraph) {
        super.onCreateContent(savedInstanceState, overridingGraph);
        getWindow().setFlags(
                LayoutParams.FLAG_SECURE,
                LayoutParams.FLAG_SECURE);

        // Both fields are set before loadUrl so that the appended parameters carry the intent's
        // values.
        final WebViewIntentExtras intentExtras = new WebViewIntentExtras(getIntent());
        this.referringTweetId = intentExtras.getReferringTweetId();
        this.impressionId = intentExtras.getImpressionId();
        getToolbar().setTitle(intentExtras.getTitle());
        loadUrl(intentExtras.getUrl());
    }
}
