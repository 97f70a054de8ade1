/*
 * Hosts an onboarding flow in a web view and closes once that flow navigates away. A caller builds
 * the launch intent with newIntent, which stores a flow name and an optional target user id.
 * onCreateContent reads them back, builds the flow path, resolves it against a host URI and loads
 * the result. Each page load is then checked, and the activity finishes on a root path or an
 * unparseable URL. Back presses step through the web history before falling back to normal back
 * handling.
 */
package com.twitter.aeromod.onboarding.core.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import unnamed.BaseWebViewActivity;
import unnamed.Graph;
import unnamed.ResourceIds54;
import unnamed.StringUtilsKt;

/** Basic WebActivity class specifically for OCF flows. */
public class OcfFlowWebActivity extends BaseWebViewActivity {

    /**
     * The extras are read back by onCreateContent; a non-positive id counts as no target user.
     */
    public static Intent newIntent(Context context, String flowName, long targetUserId) {
        return new Intent(context, OcfFlowWebActivity.class)
                .putExtra("flow_name", flowName)
                .putExtra("target_user_id", targetUserId);
    }

    private static boolean isExitPath(URI uri) {
        // exit for root when no path, and for Home (root with single /).
        String path = uri.getPath();
        return StringUtilsKt.isNullOrEmpty(path) || "/".equals(path);
    }

    @Override
    protected void onBackNavigation() {
        if (canGoBack()) {
            goBack();
        } else {
            super.onBackNavigation();
        }
    }

    /**
     * Finishing on a parse failure means an unreadable URL also ends the flow instead of loading.
     */
    @Override
    protected void onPageLoadStarted(WebView view, String requestedUrl) {
        try {
            if (isExitPath(new URI(requestedUrl))) {
                finish();
            }
        } catch (URISyntaxException e) {
            finish();
        }
    }

    /**
     * Both back hooks pop web history first, so the activity only closes once no earlier page
     * remains.
     */
    @Override
    public boolean handleBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return super.handleBack();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState, Graph fragmentHostGraph) {
        super.onCreateContent(savedInstanceState, fragmentHostGraph);

        Intent intent = getIntent();
        String flowName = intent.getStringExtra("flow_name");
        long targetUserId = intent.getLongExtra("target_user_id", 0);

        // A missing id reads as 0 and takes the first branch. Flow "signup" with id 42 gives
        // "/i/flow/signup?target_user_id=42&is_native=true". A missing flow_name formats as the
        // text null.
        String url =
                targetUserId <= 0
                        ? String.format(Locale.ENGLISH, "/i/flow/%s?is_native=true", flowName)
                        : String.format(
                                Locale.ENGLISH,
                                "/i/flow/%s?target_user_id=%s&is_native=true",
                                flowName,
                                String.valueOf(targetUserId));

        try {
            // Because the path starts with a slash, resolving it replaces any path on the host URI
            // and keeps its scheme and authority.
            URI hostUri = new URI(getString(ResourceIds54.secondaryResId));
            // Perform relative resolution using the URI class
            url = hostUri.resolve(url).toString();
            loadUrl(url);
        } catch (URISyntaxException e) {
            // The request path could not be resolved properly
            finish();
        }
    }

    @Override
    public Graph.Builder configureGraph(Bundle icicle, Graph.Builder graphBuilder) {
        return super.configureGraph(icicle, graphBuilder).setMode(0);
    }
}
