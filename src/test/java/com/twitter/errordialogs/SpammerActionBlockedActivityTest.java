/*
 * Checks the screen shown when a follow is blocked as spam, for a user who is signed in. Each test
 * adds a fixed user and makes it current; the @After method invalidates that user's lifecycle so
 * the session does not carry into other tests. The screen reads its args as a JSON string under
 * "content_view_args". With args for Follow it shows a ListDialog whose positive button opens a
 * chooser for the rules address and then finishes. With no args at all it finishes and shows no
 * dialog.
 */
package com.twitter.errordialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.twitter.errordialogs.api.SpammerActionBlockedContentViewArgs;
import com.twitter.util.user.UserIdentifier;

import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.ListDialog;
import unnamed.UserSessionManager;

/** A logged-in user whose follow was blocked as spam sees why, and the positive button opens the rules. */
@RunWith(RobolectricTestRunner.class)
public class SpammerActionBlockedActivityTest {
    /**
     * One fixed id, shared by both tests and by the cleanup.
     */
    private final UserIdentifier user = UserIdentifier.fromId(4242);

    @After
    public void logOut() {
        // Invalidating the lifecycle ends the session that both tests open.
        UserSessionManager.get().getLifecycle(user).invalidate();
    }

    @Test
    public void aBlockedFollowShowsItsMessageAndTheRulesButtonOpensTheRules() {
        // The user is both added and made current, because the screen expects someone to be signed
        // in.
        UserSessionManager.get().addUser(user);
        UserSessionManager.get().setCurrentUser(user);
        Bundle args = new Bundle();
        // The args are encoded with the class's own serializer into a JSON string, the form in
        // which the screen decodes them from this key.
        args.putString("content_view_args", Json.Default.encodeToString(SpammerActionBlockedContentViewArgs.Companion.serializer(),
                SpammerActionBlockedContentViewArgs.Follow.INSTANCE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpammerActionBlockedActivity.class).putExtras(args);
        SpammerActionBlockedActivity activity = Robolectric.buildActivity(SpammerActionBlockedActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ListDialog dialog = (ListDialog) activity.getSupportFragmentManager().findFragmentByTag(ListDialog.class.getName());
        assertNotNull(dialog);
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals(activity.getString(R.string.follow_message), Shadows.shadowOf(shown).getMessage().toString());

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        // The button opens a chooser; the real view intent sits inside it under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
        Intent view = opened.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped intent's data is the rules address taken from the string resource.
        assertEquals(activity.getString(R.string.twitter_rules_url), view.getDataString());
        assertTrue(activity.isFinishing());
    }

    /** With no content args to decode, the screen ends and shows no dialog. */
    @Test
    public void noContentArgsEndTheScreenWithNoDialog() {
        UserSessionManager.get().addUser(user);
        UserSessionManager.get().setCurrentUser(user);
        // The intent has no extras, so there is nothing to decode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpammerActionBlockedActivity.class);
        SpammerActionBlockedActivity activity = Robolectric.buildActivity(SpammerActionBlockedActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // No ListDialog fragment was added, so the lookup by its tag returns null.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ListDialog.class.getName()));
    }
}
