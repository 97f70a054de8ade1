/*
 * Checks under Robolectric that two rows of the content-you-see settings screen start the expected
 * activities. Each test builds the activity from a plain explicit intent and idles the main looper
 * so that work posted during setup has run. It then takes the preference fragment from
 * android.R.id.content, clicks a row by key, and compares the class of the next started activity.
 */
package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.twitter.aeromod.search.implementation.settings.SearchSettingsActivity;
import com.twitter.aeromod.topics.management.TopicManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentYouSeeSettingsTest {

    /** The settings' navigator starts the screen that a row leads to: the search row, the search settings. */
    @Test
    public void searchRowOpensTheSearchSettings() {
        ContentYouSeeActivity activity = Robolectric.buildActivity(ContentYouSeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentYouSeeActivity.class)).setup().get();
        // Runs the tasks posted during setup before the fragment and its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);

        settings.findPreference("content_you_see_search").performClick();

        // Only the next started intent is read, so the click must be the first thing that starts
        // an activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchSettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The topics row opens the topics management page (the page's switch off: its tabbed screen). */
    @Test
    public void topicsRowOpensTheTopicsManagement() {
        // Each test builds a fresh activity, so no started intents are left over from the other
        // test.
        ContentYouSeeActivity activity = Robolectric.buildActivity(ContentYouSeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentYouSeeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);

        settings.findPreference("content_you_see_topics").performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicManagementActivity.class.getName(), started.getComponent().getClassName());
    }
}
