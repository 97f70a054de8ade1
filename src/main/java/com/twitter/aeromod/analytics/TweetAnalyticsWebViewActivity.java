/*
 * Shows a tweet analytics web page in a WebView. The page URL comes from the launching intent's
 * data. Links that should stay in the app load in the WebView, and other links open in the
 * external browser. Back first walks the page history before leaving. DOM storage is gated by a
 * feature switch, and all WebStorage data is wiped when the activity is destroyed.
 */
package com.twitter.aeromod.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.twitter.aeromod.R;

import unnamed.BaseWebViewActivity;
import unnamed.FeatureSwitches;
import unnamed.Graph;
import unnamed.NudgeRouter;
import unnamed.ProfessionalUpdatePrefs;
import unnamed.UriUtils;

/**
 * An Activity to view the tweet analytics page.
 */
public class TweetAnalyticsWebViewActivity extends BaseWebViewActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph retainedObjectGraph) {
        super.onCreateContent(savedInstanceState, retainedObjectGraph);

        // The intent must carry a data URI; a null value would fail at uri.toString() below.
        Uri uri = getIntent().getData();
        getToolbar().setTitle(R.string.tweet_analytics_title);
        loadUrl(uri.toString());

        ProfessionalUpdatePrefs.getInstance(this).setShouldUpdateUser(true);
    }

    @Override
    public Graph.Builder configureGraph(Bundle bundle, Graph.Builder di) {
        return super.configureGraph(bundle, di).setDisplayOptions(14);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // deleteAllData clears HTML5 web storage for every origin the app's WebViews used, not
        // only the analytics page.
        clearWebStorage();
    }

    @Override
    protected void onBackNavigation() {
        finish();
    }

    @Override
    public boolean handleBack() {
        // Back steps through the WebView's history first; the base handler runs only when there is
        // no earlier page.
        if (canGoBack()) {
            goBack();
            return true;
        }
        return super.handleBack();
    }

    @Override
    protected void configureWebSettings(WebSettings settings) {
        super.configureWebSettings(settings);

        settings.setDomStorageEnabled(isDomStorageEnabled());
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, Uri uri) {
        // Returning false lets the WebView load the URI itself; returning true below marks the URI
        // as handled here.
        if (UriUtils.shouldLoadInWebView(uri)) {
            return false;
        }

        // Clicking a link should open in the browser.
        NudgeRouter.getInstance().openInBrowser(this, uri.toString(), null, "");
        return true;
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    private static boolean isDomStorageEnabled() {
        // Stays off unless the feature switch is set, because false is passed as the default.
        return FeatureSwitches.get().getBoolean("analytics_webview_dom_storage_enabled", false);
    }

}
