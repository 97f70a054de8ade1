/*
 * Starts the creator status screen for one StatusScreenType at a time and checks what its view
 * model puts on screen and where its buttons lead. start() builds the intent with the args bundled
 * by ArgsDecoder.toBundle and idles the main looper, so posted state is already rendered when the
 * assertions run. The payout onboarding and declined tests each capture the next started intent.
 * The declined test also starts the captured web view activity to confirm which page it loads. The
 * last test presses the toolbar's navigation button and expects the screen to finish.
 */
package com.twitter.creator.impl.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The creator status screen: its view model's state for the screen type, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    /**
     * The args are placed directly into the extras as a bundle, and the activity class is named on
     * the intent itself.
     */
    private static Activity start(StatusScreenType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class)
                .putExtras(unnamed.ArgsDecoder.toBundle(new StatusContentViewArgs(type)));
        Activity activity = Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
        // State from the view model reaches the views through posted work, so the looper is idled
        // before anything is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void payoutOnboardingShowsItsTextsAndItsButtonOpensThePayoutSetUp() {
        Activity activity = start(StatusScreenType.PayoutOnboard);
        // For PayoutOnboard the title comes from the ticketing variant of the onboarding string.
        assertEquals(activity.getString(unnamed.R.string.creator_status_payout_onboard_title_ticketing),
                ((TextView) activity.findViewById(unnamed.R.id.title_text)).getText().toString());
        // It is btn_next_alt, not btn_next, that leads to StripeActivity on this screen type.
        activity.findViewById(unnamed.R.id.btn_next_alt).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.twitter.creator.impl.stripe.StripeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void declinedHelpLinkOpensItsPageInTheWebView() {
        Activity activity = start(StatusScreenType.Declined);
        activity.findViewById(unnamed.R.id.btn_next).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent help = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.twitter.aeromod.webview.WebViewActivity.class.getName(), help.getComponent().getClassName());
        String url = activity.getString(unnamed.StringResources.url_ticketed_spaces_help);
        // The captured intent is used to start the web view activity, which shows that it carries
        // the help address from the string resource.
        Activity page = Robolectric.buildActivity(com.twitter.aeromod.webview.WebViewActivity.class, help).setup().get();
        assertEquals(url, Shadows.shadowOf((android.webkit.WebView) page.findViewById(unnamed.WebViewLayouts.webView)).getLastLoadedUrl());
    }

    @Test
    public void backEndsTheScreen() {
        Activity activity = start(StatusScreenType.Submitted);
        android.view.ViewGroup toolbar = activity.findViewById(unnamed.R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, because the navigation button has no
        // id of its own to look it up by.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick(); // the navigation (back) button
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
