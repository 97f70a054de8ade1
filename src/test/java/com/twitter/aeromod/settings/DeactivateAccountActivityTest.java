/*
 * A fixed user is signed in through the session manager with a name, a username and a verified
 * flag before the screen is built, and is signed out again after each test. Rows are tapped
 * through the screen's list, by locating the preference's position in the root adapter, so click
 * handling runs as it does for a user. Started activities and dialogs are then read from
 * Robolectric's shadows.
 */
package com.twitter.aeromod.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;

import com.twitter.util.user.UserIdentifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TwitterUser;
import unnamed.UserSessionManager;
import unnamed.UserSessions;

@RunWith(RobolectricTestRunner.class)
public class DeactivateAccountActivityTest {
    /**
     * The single user that both start and signOut use, so the session removed after a test is the
     * one that was added.
     */
    private static final UserIdentifier USER = UserIdentifier.fromId(42);
    /**
     * Compared against the started intent's component class name, as a string.
     */
    private static final String CONFIRM = "com.twitter.aeromod.settings.ConfirmDeactivateAccountActivity";

    @After
    public void signOut() {
        // Invalidates the user's session after each test, so the next test's addUser begins
        // without it.
        UserSessionManager.get().getLifecycle(USER).invalidate();
    }

    /**
     * A verified user sees themselves and the retention row; deactivating before a period is picked only explains;
     * the period picked shows, and the confirm step gets its value.
     */
    @Test
    public void aVerifiedUserPicksTheRetentionPeriodThatTheConfirmStepGets() {
        DeactivateAccountActivity screen = start(true);
        assertEquals("Ada", String.valueOf(screen.findPreference("deactivate_account_user").getTitle()));
        assertEquals("@ada", String.valueOf(screen.findPreference("deactivate_account_user").getSummary()));

        click(screen, "deactivate_account");
        // Null means no activity was started. Without a picked period, the tap only opens the
        // explaining dialog.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Choose a data retention period before you deactivate your account.",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Dismissed, so the next getLatestDialog returns the period picker and not this message.
        ShadowDialog.getLatestDialog().dismiss();

        click(screen, "data_retention_period");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the period that shows as "12 months" and that the confirm step receives as
        // "365".
        picker.getListView().performItemClick(null, 1, 1);
        assertEquals("12 months", String.valueOf(screen.findPreference("data_retention_period").getSummary()));
        assertEquals("You can restore your account within 12 months of deactivating it.",
                String.valueOf(screen.findPreference("deactivation_detail_restore").getSummary()));

        click(screen, "deactivate_account");
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(CONFIRM, confirm.getComponent().getClassName());
        // The period is passed as a string extra, not as a number.
        assertEquals("365", confirm.getStringExtra("DataRetentionPeriod"));
    }

    /** Signed out, the screen ends at once; a user who is not verified gets no retention row and the first period. */
    @Test
    public void withNoUserItEndsAndAnUnverifiedUserGetsTheFirstPeriod() {
        // No user has been added here, so the screen finishes during setup.
        DeactivateAccountActivity signedOut = Robolectric.buildActivity(DeactivateAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeactivateAccountActivity.class)).setup().get();
        assertTrue(signedOut.isFinishing());

        DeactivateAccountActivity screen = start(false);
        // For an unverified user the row does not exist, so findPreference returns null.
        // Deactivating then sends "30", the first period.
        assertNull(screen.findPreference("data_retention_period"));
        click(screen, "deactivate_account");
        assertEquals("30", shadowOf(screen).getNextStartedActivity().getStringExtra("DataRetentionPeriod"));
    }

    /** Signs the user in (verified or not) and opens the screen from its intent. */
    private static DeactivateAccountActivity start(boolean verified) {
        // addUser registers the session, and withUser sets the details that the screen's user row
        // shows.
        UserSessionManager.get().addUser(USER);
        UserSessions.get().getCurrent().withUser(new TwitterUser.TwitterUserBuilder().setUserIdentifier(USER)
                .setName("Ada").setUsername("ada").setVerified(verified).build());
        DeactivateAccountActivity screen = Robolectric.buildActivity(DeactivateAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeactivateAccountActivity.class)).setup().get();
        // Drains work that the screen posts while loading, before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the row with this key in the screen's list, as a user does. */
    private static void click(DeactivateAccountActivity screen, String key) {
        // Positions come from the root adapter because the list shows that adapter's items, and a
        // row's position there is what performItemClick needs.
        PreferenceScreen rows = screen.getPreferenceScreen();
        Preference row = screen.findPreference(key);
        ListAdapter adapter = rows.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Compared by identity, so the exact preference returned by findPreference is matched.
            if (adapter.getItem(i) == row) {
                // Uses the same index as position and id, then idles so that a dialog or a started
                // activity exists before it is checked.
                screen.getListView().performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no row in the adapter is the preference with this key, including when no
        // preference has that key.
        throw new AssertionError("no row " + key);
    }
}
