/*
 * Drives the settings search screen under Robolectric. Each test starts
 * SettingsSearchResultsActivity from SettingsSearchResultsContentViewArgs, types into its query
 * field and reads the result rows back through titles(). The first test checks that matching
 * ignores case, that a tapped row starts its settings screen, and how the no-results text reacts
 * to a query that finds nothing and to an empty one. The second test checks that the Spaces entry
 * follows a switch written to the "com.torvonex.aerodevs" preferences before
 * AeroWitterBaslat.setInit runs. State held in AeroDevOptionsImporter.aeroWitterFeatureB is
 * emptied after every test so it cannot leak into the next one.
 */
package com.twitter.app.settings.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvonex.AeroWitterBaslat;
import com.torvonex.aerodevoptionsimporter.AeroDevOptionsImporter;
import com.twitter.app.settings.ContentYouSeeActivity;
import com.twitter.app.settings.AudioSpacesPrivacySettingsActivity;
import com.twitter.navigation.settings.SettingsSearchResultsContentViewArgs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityArgsIntentFactory;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsSearchResultsTest {

    /** The settings search, started as the settings' search bar starts it: a query lists the entries it finds, a tap opens one. */
    @Test
    public void aQueryListsTheEntriesThatItFindsAndATappedOneOpensItsScreen() {
        // The intent comes from ActivityArgsIntentFactory and the args singleton rather than being
        // built by hand, so the screen decodes its arguments the same way it does in the app.
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                SettingsSearchResultsContentViewArgs.INSTANCE);
        // setup() drives the activity through create, start and resume, so the query field and
        // result list already exist when they are looked up.
        Activity screen = Robolectric.buildActivity(SettingsSearchResultsActivity.class, intent).setup().get();
        EditText query = screen.findViewById(R.id.settings_search_query);
        RecyclerView results = screen.findViewById(R.id.settings_search_results);
        TextView noResults = screen.findViewById(R.id.settings_search_no_results);

        // The query is upper case but the row title is not, so this only passes if matching
        // ignores case.
        query.setText("CONTENT");
        assertEquals(List.of("Content you see"), titles(results));
        // The click goes to the result_item view inside the first row, not to the row itself,
        // because that inner view holds the click handler.
        results.getChildAt(0).findViewById(R.id.result_item).performClick();
        // getNextStartedActivity takes the intent out of Robolectric's queue, so a later check in
        // the same test sees only activities started after this one.
        assertEquals(ContentYouSeeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A query that finds nothing lists nothing and says so; an empty one lists nothing.
        query.setText("no such setting");
        assertEquals(List.of(), titles(results));
        assertEquals(View.VISIBLE, noResults.getVisibility());
        // An empty query clears the list but hides the no-results text, unlike a query that finds
        // nothing, which shows it.
        query.setText("");
        assertEquals(List.of(), titles(results));
        assertEquals(View.GONE, noResults.getVisibility());
    }

    /**
     * The Spaces privacy settings are listed as FeatureFlags says: while their switch is on (unless it is switched off)
     * the entry is found and opens its screen; switched off in the developer options, it is not listed.
     */
    @Test
    public void theSpacesEntryIsListedAsItsFeatureFlagSays() {
        Activity screen = start();
        EditText query = screen.findViewById(R.id.settings_search_query);
        RecyclerView results = screen.findViewById(R.id.settings_search_results);
        query.setText("Spaces");
        assertEquals(List.of("Spaces"), titles(results));
        results.getChildAt(0).findViewById(R.id.result_item).performClick();
        assertEquals(AudioSpacesPrivacySettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // commit() writes synchronously, so the value is stored before setInit and the second
        // screen start read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.torvonex.aerodevs", 0).edit()
                .putBoolean("android_audio_room_privacy_settings_enabled", false).commit();
        AeroWitterBaslat.setInit(RuntimeEnvironment.getApplication());
        // A fresh screen is started because the first one was built while the switch was still on;
        // only a screen created after the change is expected to leave Spaces out.
        Activity switchedOff = start();
        EditText queryOff = switchedOff.findViewById(R.id.settings_search_query);
        queryOff.setText("Spaces");
        assertEquals(List.of(), titles(switchedOff.findViewById(R.id.settings_search_results)));
    }

    @After
    public void forgetTheSwitches() {
        // aeroWitterFeatureB is reached through the class, so it outlives a single test; clearing
        // it stops the switched-off state from reaching later tests in the same run.
        AeroDevOptionsImporter.aeroWitterFeatureB.clear();
    }

    /**
     * Starts the search screen the same way as the first test, for use by the Spaces test.
     */
    private static Activity start() {
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                SettingsSearchResultsContentViewArgs.INSTANCE);
        return Robolectric.buildActivity(SettingsSearchResultsActivity.class, intent).setup().get();
    }

    /**
     * Returns the titles of the rows that are currently laid out, which can be fewer than the
     * adapter's items; the queries here match at most one entry.
     */
    private static List<String> titles(RecyclerView results) {
        // Runs main-looper work that is due within the next 100 ms, so list updates posted after
        // setText are bound and laid out before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            titles.add(((TextView) results.getChildAt(i).findViewById(R.id.result_title)).getText().toString());
        }
        return titles;
    }
}
