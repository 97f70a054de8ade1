/*
 * Checks the undo-post settings screen against the current user's stored preferences. Values are
 * stored for that user before the activity starts, and the rows in the
 * "undo_tweet_settings_fragment" fragment are read to see whether they reflect them. The test then
 * changes the rows and checks that the new values are stored for the current user only. Finally, a
 * value written through TwitterBluePreferenceFactory elsewhere has to move the matching switch on
 * the screen that is already open.
 */
package com.twitter.feature.subscriptions.settings.undotweet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.twitter.navigation.subscriptions.ReferringPage;
import com.twitter.navigation.subscriptions.UndoTweetSettingsActivityContentViewArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityArgsIntentFactory;
import unnamed.BooleanOption;
import unnamed.TwitterBluePreferenceFactory;
import unnamed.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class UndoTweetSettingsTest {

    /**
     * Started from its arguments, the screen shows the undo switches and timer with the current user's stored values;
     * a change is stored for that user only, and a value stored elsewhere moves its switch.
     */
    @Test
    public void rowsShowAndChangeTheUsersStoredSettings() {
        UserPreferences own = UserPreferences.forUser(UserIdentifier.getCurrent());
        // Values are stored before the screen starts, so its rows must show them when they are
        // created.
        own.edit().putBoolean("allow_undo_replies", false).putInt("undo_tweet_timer", 10).apply();
        UndoTweetSettingsActivity activity = Robolectric.buildActivity(UndoTweetSettingsActivity.class,
                ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                        new UndoTweetSettingsActivityContentViewArgs(ReferringPage.Settings.INSTANCE))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentByTag("undo_tweet_settings_fragment");
        TwoStatePreference posts = settings.findPreference("allow_undo_tweet");
        TwoStatePreference replies = settings.findPreference("allow_undo_replies");
        ListPreference timer = settings.findPreference("undo_tweet_timer");
        // Nothing was stored for allow_undo_tweet, so it shows as on by default.
        assertTrue(posts.isChecked());
        assertFalse(replies.isChecked());
        assertEquals("10", timer.getValue());
        // The list offers only the 20-second entry while the stored value is still 10, so the
        // row's value and its entries are checked separately.
        assertEquals("[20 seconds]", Arrays.toString(timer.getEntries()));

        posts.performClick();
        // The change listener is called directly instead of setValue; it returns true, accepts
        // "20" and stores it as the int 20.
        assertTrue(timer.callChangeListener("20"));
        assertFalse(posts.isChecked());
        assertFalse(own.getBoolean("allow_undo_tweet", true));
        assertEquals(20, own.getInt("undo_tweet_timer", 0));
        // Another user's preferences stay free of the key, which shows the change was stored per
        // user.
        assertFalse(UserPreferences.forUser(UserIdentifier.fromId(42)).contains("allow_undo_tweet"));

        // A value written through TwitterBluePreferenceFactory and a BooleanOption is expected to
        // reach the switch on the open screen.
        new TwitterBluePreferenceFactory().create(new BooleanOption("allow_undo_replies", true)).setValue(true);
        assertTrue(replies.isChecked());
    }
}
