/*
 * Calls the screen's own launch method on the application, takes the intent it fired, builds the
 * screen from that intent and finds its dialog fragment by tag. Clicking the dialog's positive
 * button must start a view intent for the help page and finish the screen.
 */
package com.twitter.aeromod.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.ListDialog;

/** The following-limit dialog: its OK button opens the help page about the limit and ends the screen. */
@RunWith(RobolectricTestRunner.class)
public class FollowingExceededDialogFragmentActivityTest {

    @Test
    public void okOpensTheHelpPage() {
        FollowingExceededDialogFragmentActivity.launch(RuntimeEnvironment.getApplication());
        // launch is given the application context, so the started intent is recorded on the
        // application's shadow and not on an activity.
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FollowingExceededDialogFragmentActivity.class, start).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is registered under ListDialog's class name as its tag, which is why
        // that name finds it.
        ListDialog dialog = (ListDialog) ((FollowingExceededDialogFragmentActivity) activity).getHostFragmentManager()
                .findFragmentByTag(ListDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the started intent and the
        // finishing state are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent help = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://help.example/using/follow-limit", help.getDataString());
        assertTrue(activity.isFinishing());
    }
}
