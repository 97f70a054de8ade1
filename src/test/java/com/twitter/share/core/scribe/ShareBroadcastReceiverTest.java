/*
 * Calls ShareBroadcastReceiver.onReceive directly with an Intent shaped like the one the system
 * share chooser delivers, then reads the Scribe log tag. With EXTRA_CHOSEN_COMPONENT and a
 * serialized scribe_prefix namespace set, one log line is expected, ending with that namespace and
 * the share action; without a chosen component, nothing is logged.
 */
package com.twitter.share.core.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.EventNamespace;
import unnamed.IntentExtras;

/** The app that the user picks from the share sheet is scribed as a share under the sharer's namespace. */
@RunWith(RobolectricTestRunner.class)
public class ShareBroadcastReceiverTest {

    @Test
    public void theChosenTargetIsScribedUnderTheSharersNamespace() {
        Intent chosen = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "com.example.chat.Share"))
                .putExtra("id", 5L);
        // The namespace is stored with EventNamespace.CODEC, the codec the receiver reads it back
        // with.
        IntentExtras.putSerializable(chosen, "scribe_prefix", EventNamespace.create("home", "timeline", "tweet", "share_sheet"), EventNamespace.CODEC);
        new ShareBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), chosen);

        assertEquals(1, ShadowLog.getLogsForTag("Scribe").size());
        // Worked example: the four namespace parts home, timeline, tweet and share_sheet are
        // followed by share and an item count of 1.
        assertTrue(ShadowLog.getLogsForTag("Scribe").get(0).msg.endsWith(" home:timeline:tweet:share_sheet:share items=1"));
    }

    @Test
    public void nothingIsScribedWithoutAChosenTarget() {
        new ShareBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("id", 5L));

        assertTrue(ShadowLog.getLogsForTag("Scribe").isEmpty());
    }
}
