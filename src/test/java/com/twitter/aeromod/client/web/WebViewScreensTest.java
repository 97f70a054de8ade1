package com.twitter.aeromod.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.twitter.aeromod.analytics.TweetAnalyticsWebViewActivity;
import com.twitter.aeromod.onboarding.core.common.OcfFlowWebActivity;
import com.twitter.aeromod.webview.WebViewActivity;
import com.twitter.notifications.timeline.GenericActivityWebViewActivity;
import com.twitter.rooms.subsystem.api.args.RoomHostAnalyticsActivityArgs;
import com.twitter.rooms.ui.hostanalytics.RoomHostAnalyticsWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityArgsIntentFactory;
import unnamed.WebViewLayouts;

/**
 * The web view screens load the address that their intent gives: the signed-in page adds the post
 * and impression it was opened from unless the address has them, on a window kept from screenshots;
 * an onboarding flow's page is the flow's path on the site.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    private static String loaded(Activity activity) {
        WebView page = activity.findViewById(WebViewLayouts.webView);
        return Shadows.shadowOf(page).getLastLoadedUrl();
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void theSignedInPageGetsThePostAndImpressionItCameFrom() {
        Activity activity = start(AuthenticatedWebViewActivity.class, new Intent()
                .setData(Uri.parse("https://example.com/page?lang=en"))
                .putExtra("referringTweetId", 42L)
                .putExtra("impressionId", "imp-1")
                .putExtra("title", "Page"));

        assertEquals("https://example.com/page?lang=en&referringTweetId=42&impressionId=imp-1", loaded(activity));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void anIdThatTheAddressHoldsIsKeptAndNoImpressionIsAddedWithoutOne() {
        Activity activity = start(AuthenticatedWebViewActivity.class, new Intent()
                .setData(Uri.parse("https://example.com/page?referringTweetId=7")));

        assertEquals("https://example.com/page?referringTweetId=7", loaded(activity));
    }

    @Test
    public void anOnboardingFlowLoadsItsPathOnTheSite() {
        Activity activity = start(OcfFlowWebActivity.class,
                OcfFlowWebActivity.newIntent(RuntimeEnvironment.getApplication(), "signup", 42));

        assertEquals("https://example.com/i/flow/signup?target_user_id=42&is_native=true", loaded(activity));
    }

    /**
     * A notifications timeline link opens in its page, a link that is no web address does not; a Space's host
     * analytics open from their arguments, and without them the screen ends.
     */
    @Test
    public void aLinkPageOpensOnlyWebLinksAndTheSpaceAnalyticsOpenFromTheirArguments() {
        Application app = RuntimeEnvironment.getApplication();
        Activity timeline = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(GenericActivityWebViewActivity.startIfSupported(timeline, "mailto:someone@example.com"));
        assertTrue(GenericActivityWebViewActivity.startIfSupported(timeline, "https://example.com/item"));
        Intent link = Shadows.shadowOf(timeline).getNextStartedActivity();
        assertEquals("https://example.com/item", loaded(start(GenericActivityWebViewActivity.class, link)));

        Intent analytics = ActivityArgsIntentFactory.get().createIntent(app, new RoomHostAnalyticsActivityArgs("1vOxw"));
        assertEquals(RoomHostAnalyticsWebViewActivity.class.getName(), analytics.getComponent().getClassName());
        assertEquals("https://twitter.com/i/spaces/1vOxw/analytics", loaded(start(RoomHostAnalyticsWebViewActivity.class, analytics)));
        // Ended, the screen releases the Spaces reporter that the app graph gives it.
        ActivityController<RoomHostAnalyticsWebViewActivity> invalid = Robolectric.buildActivity(
                RoomHostAnalyticsWebViewActivity.class, new Intent(app, RoomHostAnalyticsWebViewActivity.class)).setup();
        assertTrue(invalid.get().isFinishing());
        invalid.destroy();
    }

    /** A link off the service's hosts in the post analytics is handed to the link navigator, which opens it in the app's web page. */
    @Test
    public void anAnalyticsLinkOffTheSiteOpensInTheAppsWebPage() {
        Activity analytics = start(TweetAnalyticsWebViewActivity.class, new Intent().setData(Uri.parse("https://twitter.com/i/analytics")));
        WebView page = analytics.findViewById(WebViewLayouts.webView);
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/help"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        }));
        Intent link = Shadows.shadowOf(analytics).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.com/help", loaded(start(WebViewActivity.class, link)));
    }
}
