package com.twitter.aeromod.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.webkit.WebView;

import com.twitter.aeromod.onboarding.core.common.OcfFlowWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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
}
