/*
 * Drives the interstitial activity under Robolectric and checks the result it sets when each of
 * its two buttons is clicked. One helper starts the activity from a given intent. Each test then
 * clicks a view found by id, reads the result code and result intent through the activity's
 * shadow, and asserts that the activity is finishing.
 */
package tv.periscope.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ViewIds3;

/** Continue hands the broadcast link back with 3310; close, like back, answers 3309. */
@RunWith(RobolectricTestRunner.class)
public class PeriscopeInterstitialActivityTest {

    /**
     * Points the caller's intent at the activity class before building, so any extras the test put
     * on it reach the activity. setup() takes it through create, start and resume, so its views
     * exist before a click.
     */
    private PeriscopeInterstitialActivity start(Intent intent) {
        return Robolectric.buildActivity(PeriscopeInterstitialActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), PeriscopeInterstitialActivity.class)).setup().get();
    }

    @Test
    public void continueReturnsTheBroadcastLinkThatTheIntentCarries() {
        Uri link = Uri.parse("https://example.com/broadcast/1");
        PeriscopeInterstitialActivity activity = start(new Intent().putExtra("create_broadcast", link));

        activity.findViewById(ViewIds3.VIEW_ID_LOWER_S0).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(3310, shadow.getResultCode());
        assertEquals(link, shadow.getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAnswersAsBackDoes() {
        PeriscopeInterstitialActivity activity = start(new Intent());

        activity.findViewById(ViewIds3.VIEW_ID_C).performClick();

        assertEquals(3309, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
