package com.twitter.deeplink.api;

import android.net.Uri;

import com.twitter.app.common.base.IntentArgs;

/**
 * The link screen's arguments: the link that it interprets and opens in the app, as its Intent's data.
 */
public class UrlInterpreterActivityArgs extends IntentArgs {

    public UrlInterpreterActivityArgs(Uri uri) {
        super(uri);
    }
}
