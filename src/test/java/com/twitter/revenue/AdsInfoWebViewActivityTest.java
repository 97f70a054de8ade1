/*
 * Builds the ads info screen from an Intent whose extras hold AdsInfoWebViewContentViewArgs
 * encoded by ArgsDecoder.toBundle. It then reads, through the Robolectric shadow, the URL the web
 * view was asked to load and the toolbar title. A freshly loaded WebView has no back history, so
 * onBackPressed is expected to finish the activity rather than move the page back.
 */
package com.twitter.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.twitter.revenue.api.AdsInfoWebViewContentViewArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.ActionLabelsD;
import unnamed.ArgsDecoder;
import unnamed.WebViewLayouts;

/** The ads info screen loads the page that its args name under its own title; back leaves it when the page has no history. */
@RunWith(RobolectricTestRunner.class)
public class AdsInfoWebViewActivityTest {

    @Test
    public void theArgsPageLoadsUnderTheAdsInfoTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsInfoWebViewActivity.class)
                .putExtras(ArgsDecoder.toBundle(new AdsInfoWebViewContentViewArgs(Uri.parse("https://example.com/ads-info"))));
        AdsInfoWebViewActivity activity = Robolectric.buildActivity(AdsInfoWebViewActivity.class, intent).setup().get();

        WebView page = activity.findViewById(WebViewLayouts.webView);
        // The shadow records the URL passed to loadUrl; no page is fetched.
        assertEquals("https://example.com/ads-info", Shadows.shadowOf(page).getLastLoadedUrl());
        assertEquals(activity.getString(ActionLabelsD.adsInfoTitle), activity.getToolbar().getTitle().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
