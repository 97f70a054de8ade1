package com.twitter.birdwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.twitter.navigation.birdwatch.BirdwatchWebViewContentViewArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ViewIds;
import unnamed.WebViewLayouts;

/**
 * The community notes page, started by its arguments, loads its address; its close button stays hidden and back
 * steps back in the page until the completion page of the post loads, which shows the button and makes back
 * close the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BirdwatchWebViewActivityTest {

    @Test
    public void theCompletionPageShowsTheCloseButtonAndBackThenClosesTheScreen() {
        String page = "https://twitter.com/i/birdwatch/t/123";
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                new BirdwatchWebViewContentViewArgs("123", Uri.parse(page)));
        BirdwatchWebViewActivity activity = Robolectric.buildActivity(BirdwatchWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(WebViewLayouts.webView);
        ShadowWebView shadow = Shadows.shadowOf(web);
        View close = activity.findViewById(ViewIds.closeButton);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertEquals(activity.getString(unnamed.ResourceIds16.firstResId), activity.getToolbar().getTitle().toString());

        // A page of the flow that is not its end keeps the button hidden, and back steps back in the page.
        shadow.pushEntryToHistory(page);
        web.loadUrl(page + "/write");
        shadow.pushEntryToHistory(page + "/write");
        shadow.performSuccessfulPageLoadClientCallbacks();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, close.getVisibility());
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The completion page of the post (its address in any case) shows the button, and back closes the screen.
        web.loadUrl("https://twitter.com/I/Birdwatch/t/123/done");
        shadow.performSuccessfulPageLoadClientCallbacks();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, close.getVisibility());
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
