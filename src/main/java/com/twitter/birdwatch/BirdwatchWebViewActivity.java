/*
 * Runs a web flow for one tweet id in a web-view screen and closes the screen when the flow
 * finishes or leaves its own pages. onCreateContent adds a hidden close button, builds the
 * completion text and loads the start URL. Page-load and history callbacks set pageComplete and
 * show the button once a URL contains that text. Internal deep links outside the "/i/birdwatch"
 * path go to the URL interpreter, and the screen finishes. External pages set pendingNavigation,
 * which onResume turns into one step back.
 */
package com.twitter.birdwatch;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.twitter.deeplink.api.UrlInterpreterActivityArgs;
import com.twitter.navigation.birdwatch.BirdwatchWebViewContentViewArgs;

import java.util.Locale;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ArgsDecoder;
import unnamed.BaseWebViewActivity;
import unnamed.DeepLinkMatcher;
import unnamed.Graph;
import unnamed.Layouts;
import unnamed.ResourceIds16;
import unnamed.StringUtilsKt;
import unnamed.UriUtils;
import unnamed.ViewIds;

public class BirdwatchWebViewActivity extends BaseWebViewActivity {
    private View closeButton;
    private String completionText;
    /**
     * Once true, back closes the screen instead of walking web history.
     */
    private boolean pageComplete = false;
    /**
     * Set when history records a non-internal URL and cleared by onResume after it steps back past
     * that page.
     */
    private boolean pendingNavigation = false;

    private void onCloseClick(View v) { this.finish(); }

    @Override
    public boolean handleBack() {
        // Order matters: completion first, then web history, then the base class, so back never
        // returns into a finished flow.
        if (pageComplete) {
            finish();
            return true;
        }
        if (this.canGoBack()) {
            this.goBack();
            return true;
        }
        return super.handleBack();
    }

    @Override
    protected void onPageLoaded(WebView webView, String url) {
        // Only the URL is lowercased, so completionText must already be lowercase to match; for
        // example ".../DONE" becomes ".../done" and matches "done".
        if (StringUtilsKt.isNotEmpty(completionText) && url.toLowerCase(Locale.ENGLISH).contains(completionText)) {
            closeButton.setVisibility(0);
            pageComplete = true;
        }
    }

    @Override
    protected void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Uri uri = Uri.parse(url);
        // The deep-link test runs first, so it wins over the completion check, and only a
        // non-internal URL marks a pending navigation.
        if (!uri.getPath().startsWith("/i/birdwatch") && UriUtils.isInternalUrl(uri) && DeepLinkMatcher.get().matches(uri)) {
            startActivity(ActivityArgsIntentFactory.get().createIntent(this, new UrlInterpreterActivityArgs(Uri.parse(url))));
            finish();
        } else if (StringUtilsKt.isNotEmpty(completionText) && url.toLowerCase(Locale.ENGLISH).contains(completionText)) {
            closeButton.setVisibility(0);
            pageComplete = true;
        } else if (!UriUtils.isInternalUrl(uri)) {
            pendingNavigation = true;
        }
    }

    @Override
    protected boolean shouldOverrideUrl(WebView webView, Uri uri) {
        // Same test as in history updates; returning true stops the web view from loading the link
        // after the intent starts.
        if (!uri.getPath().startsWith("/i/birdwatch") && UriUtils.isInternalUrl(uri) && DeepLinkMatcher.get().matches(uri)) {
            startActivity(ActivityArgsIntentFactory.get().createIntent(this, new UrlInterpreterActivityArgs(uri)));
            finish();
            return true;
        }
        return super.shouldOverrideUrl(webView, uri);
    }

    @Override
    protected void onBackNavigation() {
        // Uses the same order as handleBack.
        if (pageComplete) {
            finish();
        } else if (this.canGoBack()) {
            this.goBack();
        } else {
            super.onBackNavigation();
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph graph) {
        super.onCreateContent(savedInstanceState, graph);

        LayoutInflater inflater = this.getLayoutInflater();
        View o = inflater.inflate(Layouts.closeButton, null, false);
        // 8388613 is Gravity.END, so the close button sits at the trailing edge of the toolbar.
        this.getToolbar().addView(o, new Toolbar.LayoutParams(8388613));

        final BirdwatchWebViewActivity activity = this;
        closeButton = o.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(v -> activity.onCloseClick(v));
        // Stays hidden until a completion URL is seen.
        closeButton.setVisibility(8);

        Bundle extras = this.getIntent().getExtras();
        BirdwatchWebViewContentViewArgs args = ArgsDecoder.decode(extras, BirdwatchWebViewContentViewArgs.class);
        String tweet_id = args.getTweetId();
        // Text in the URL of the page that ends the flow
        completionText = this.getString(ResourceIds16.secondResId, tweet_id);
        Uri uri = args.getUri();
        this.getToolbar().setTitle(ResourceIds16.firstResId);
        this.loadUrl(uri.toString());
    }

    @Override
    public Graph.Builder configureGraph(Bundle savedInstanceState, Graph.Builder builder) {
        Graph.Builder val = super.configureGraph(savedInstanceState, builder);
        return val.setFlags(14);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no history the flag stays set and is tried again on a later resume.
        if (pendingNavigation && canGoBack()) {
            pendingNavigation = false;
            goBack();
        }
    }

}
