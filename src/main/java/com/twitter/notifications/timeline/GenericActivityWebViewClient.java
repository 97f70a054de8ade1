package com.twitter.notifications.timeline;

import android.net.Uri;
import android.webkit.WebView;

import unnamed.BaseWebViewActivity;

class GenericActivityWebViewClient extends BaseWebViewActivity.BaseWebViewClient {

    GenericActivityWebViewClient(GenericActivityWebViewActivity activity) {
        // The base client is an inner class of the activity base
        activity.super();
    }


    /**
     * Claims no URL, so the base client and activity decide every load.
     */
    @Override
    protected boolean handleUrl(WebView webView, String scheme, Uri data) {
        return false;
    }
}
