/*
 * Starts the rate-limit error screen from its args singleton and checks the dialog it shows. The
 * dialog is a ListDialog fragment found by its class name as tag; its AlertDialog's title and
 * message are compared with string resources. Pressing the negative button has to finish the
 * activity without starting any other activity.
 */
package com.twitter.errordialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.twitter.errordialogs.api.RateLimitDialogContentViewArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ListDialog;

/** The rate-limit dialog, started by its arguments, says so; Dismiss closes it and opens nothing else. */
@RunWith(RobolectricTestRunner.class)
public class RateLimitDialogActivityTest {

    @Test
    public void theDialogShowsItsTitleAndMessageAndDismissClosesIt() {
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                RateLimitDialogContentViewArgs.INSTANCE);
        RateLimitDialogActivity activity = Robolectric.buildActivity(RateLimitDialogActivity.class, intent).setup().get();
        // The dialog fragment is shown through posted work, so the looper is idled before the
        // fragment manager is searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The fragment is looked up under the tag equal to ListDialog's class name.
        ListDialog dialog = (ListDialog) activity.getSupportFragmentManager().findFragmentByTag(ListDialog.class.getName());
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals(activity.getString(R.string.rate_limit_title), Shadows.shadowOf(shown).getTitle().toString());
        assertEquals(activity.getString(R.string.rate_limit_message), Shadows.shadowOf(shown).getMessage().toString());

        // The negative button is the Dismiss action; it is clicked directly on the AlertDialog
        // held by the fragment.
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // A null next activity shows that dismissing ended the screen without opening anything
        // else.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
