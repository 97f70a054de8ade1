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

import com.twitter.app.settings.ContentYouSeeActivity;
import com.twitter.navigation.settings.SettingsSearchResultsContentViewArgs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                SettingsSearchResultsContentViewArgs.INSTANCE);
        Activity screen = Robolectric.buildActivity(SettingsSearchResultsActivity.class, intent).setup().get();
        EditText query = screen.findViewById(R.id.settings_search_query);
        RecyclerView results = screen.findViewById(R.id.settings_search_results);
        TextView noResults = screen.findViewById(R.id.settings_search_no_results);

        query.setText("CONTENT");
        assertEquals(List.of("Content you see"), titles(results));
        results.getChildAt(0).findViewById(R.id.result_item).performClick();
        assertEquals(ContentYouSeeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A query that finds nothing lists nothing and says so; an empty one lists nothing.
        query.setText("no such setting");
        assertEquals(List.of(), titles(results));
        assertEquals(View.VISIBLE, noResults.getVisibility());
        query.setText("");
        assertEquals(List.of(), titles(results));
        assertEquals(View.GONE, noResults.getVisibility());
    }

    private static List<String> titles(RecyclerView results) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            titles.add(((TextView) results.getChildAt(i).findViewById(R.id.result_title)).getText().toString());
        }
        return titles;
    }
}
