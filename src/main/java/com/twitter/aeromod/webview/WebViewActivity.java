package com.twitter.aeromod.webview;

import android.os.Bundle;

import unnamed.BaseWebViewActivity;
import unnamed.Graph;
import unnamed.WebViewIntentExtras;

/**
 * The app's web page screen (the web view navigator's destination): shows the page that its intent
 * names, under the title that the intent gives.
 */
public class WebViewActivity extends BaseWebViewActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph graph) {
        super.onCreateContent(savedInstanceState, graph);
        WebViewIntentExtras extras = new WebViewIntentExtras(getIntent());
        getToolbar().setTitle(extras.getTitle());
        loadUrl(extras.getUrl());
    }
}
