/*
 * Checks the screen that a notification tap opens, which switches to the notification's owner
 * before starting its target. tap() writes the owner under ContentViewArgsIntentFactory.OWNER_KEY
 * and the target through the Args builder, then creates the activity, which must finish during
 * onCreate. Robolectric is set to check activities, so a target that no activity handles cannot be
 * started, and the screen instead opens MainActivity on the "connect" timeline. A tap for a user
 * who is not signed in starts nothing and leaves the current user unchanged. Users added by the
 * test are signed out afterwards.
 */
package com.twitter.notification.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.twitter.app.main.MainActivity;
import com.twitter.util.user.UserIdentifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArgsDecoder;
import unnamed.ContentViewArgsIntentFactory;
import unnamed.IntentExtras;
import unnamed.TimelineDestination;
import unnamed.UserSessionManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationDispatchTest {
    /**
     * Fixed ids for the user who starts out current and for the notification's owner; 5103 is
     * never added.
     */
    private static final UserIdentifier CURRENT = UserIdentifier.fromId(5101);
    private static final UserIdentifier OWNER = UserIdentifier.fromId(5102);

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        // Only users that are actually present are invalidated, since a test may fail before
        // adding them.
        for (UserIdentifier user : new UserIdentifier[]{OWNER, CURRENT}) {
            if (UserSessionManager.get().hasUser(user)) {
                UserSessionManager.get().getLifecycle(user).invalidate();
            }
        }
    }

    /**
     * A tap on another signed-in user's notification switches to that user and starts its target; a
     * target that no activity takes opens the notifications tab instead; a notification of a user who
     * is not signed in starts nothing and switches no one.
     */
    @Test
    public void theTapSwitchesToTheOwnerAndStartsTheTargetOrTheNotificationsTab() {
        // With activity checking on, starting an intent that nothing resolves throws instead of
        // being recorded, which is what makes the NoSuchActivity target fall back.
        shadowOf(app).checkActivities(true);
        UserSessionManager.get().addUser(CURRENT);
        UserSessionManager.get().addUser(OWNER);
        // Both users are signed in but CURRENT is current, so the first tap has to switch users.
        assertEquals(CURRENT, UserIdentifier.getCurrent());

        Intent target = new Intent(app, MainActivity.class).putExtra("from", "notification");
        Intent started = tap(OWNER, target);
        assertEquals(OWNER, UserIdentifier.getCurrent());
        assertEquals(target.getComponent(), started.getComponent());
        // The extra set on the target arrives unchanged on the started intent.
        assertEquals("notification", started.getStringExtra("from"));

        started = tap(OWNER, new Intent().setComponent(new ComponentName(app, "com.twitter.app.NoSuchActivity")));
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The fallback destination is read by decoding the started intent's extras as a
        // TimelineDestination.
        assertEquals("connect", ArgsDecoder.decode(started.getExtras(), TimelineDestination.class).getDestinationIdentifier());

        // The current user is reset so that the unknown-owner tap starts from a known state.
        UserSessionManager.get().setCurrentUser(CURRENT);
        // 5103 was never added, so nothing is started and there is no user to switch to.
        assertNull(tap(UserIdentifier.fromId(5103), target));
        assertEquals(CURRENT, UserIdentifier.getCurrent());
    }

    /** Opens the tap screen for owner's notification with its target, as its poster builds it; gives what it started. */
    private Intent tap(UserIdentifier owner, Intent target) {
        Intent intent = IntentExtras.putUserIdentifier(new Intent(app, NotificationDispatchActivity.class),
                ContentViewArgsIntentFactory.OWNER_KEY, owner);
        new NotificationDispatchActivity.Args.Builder(intent).setDispatchIntent(target);
        // Only create() is run: the screen is expected to finish during onCreate, so it never
        // needs to be started or resumed.
        Activity screen = Robolectric.buildActivity(NotificationDispatchActivity.class, intent).create().get();
        assertTrue(screen.isFinishing());
        // Returns null when the screen started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }
}
