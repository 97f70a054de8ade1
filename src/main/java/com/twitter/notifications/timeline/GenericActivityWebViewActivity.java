package com.twitter.notifications.timeline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseWebViewActivity;
import unnamed.Graph;
import unnamed.UriUtils;

/**
 * Activity for loading a uri into a web view.
 */
public class GenericActivityWebViewActivity extends BaseWebViewActivity {

    /**
     * Only URLs that UriUtils.isHttpUrl accepts can be opened here.
     */
    public static boolean isSupportedUrl(String url) {
        return UriUtils.isHttpUrl(url);
    }

    /**
     * Returns false and starts nothing for an unsupported URL. Otherwise the URL is the intent
     * data that onCreateContent loads.
     */
    public static boolean startIfSupported(Context context, String url) {
        if (isSupportedUrl(url)) {
            context.startActivity(new Intent(context, GenericActivityWebViewActivity.class)
                    .setData(Uri.parse(url)));
            return true;
        }
        return false;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new GenericActivityWebViewClient(this);
    }



    @Override
    protected boolean shouldOverrideUrl(WebView view, Uri uri) {
        // Defaults to true, so deep links are routed unless the caller passes false.
        boolean allowOverride = getIntent().getBooleanExtra("allow.deeplink.override", true);

        // All three conditions must hold; anything else falls through to the base handling.
        // The deep-link router's table of links (DeepLinkRouter.canHandle) is in no file, and
        // neither is the link screen that it would open through the graph's router
        // (UrlInterpreterActivityArgs), so no link is handed off here: every link falls through
        // to the base handling (README).
        if (UriUtils.isDeepLink(uri) && false
                && allowOverride) {
            // Finishing hands the link off, so this web view does not stay behind the routed
            // screen.
            finish();
            return true;
        }

        return super.shouldOverrideUrl(view, uri);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph objectGraph) {
        super.onCreateContent(savedInstanceState, objectGraph);

        getToolbar().setTitle("");

        // Intent data must be non-null; startIfSupported always sets it.
        loadUrl(getIntent().getData().toString());
    }
}
