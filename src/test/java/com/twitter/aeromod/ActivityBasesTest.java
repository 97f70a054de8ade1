/*
 * Each test builds one screen through Robolectric's full lifecycle from an explicit intent, then
 * drains the main looper so that work posted during setup, such as fragment transactions, has run
 * before anything is checked. The checks read the shown views and an options menu that optionsMenu
 * builds outside any toolbar, so the menu items reflect only what the screen's onCreateOptionsMenu
 * puts in.
 */
package com.twitter.aeromod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.twitter.aeromod.search.implementation.settings.SearchSettingsActivity;

import unnamed.AndroidIds;
import unnamed.MenuItemIds;
import unnamed.RetainedFragment;

/** The activity bases show the layout that a screen's options name and hand the options menu to the screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ActivityBasesTest {

    @Test
    public void theScreensFragmentGoesIntoTheContainerOfItsOptionsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemporaryAppPasswordActivity.class).putExtra("account_id", 7L);
        // setup() takes the activity through create, start and resume; get() returns the instance.
        TemporaryAppPasswordActivity activity = Robolectric.buildActivity(TemporaryAppPasswordActivity.class, intent).setup().get();
        // Without this idle, a fragment committed during onCreate may not be attached yet, and
        // findFragmentById below would return null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(AndroidIds.container).isShown());
        RetainedFragment fragment = (RetainedFragment) activity.getSupportFragmentManager().findFragmentById(AndroidIds.container);
        assertNotNull(fragment);
        // The long extra in the starting intent reaches the fragment's arguments under the same
        // key: 7 in, 7 out.
        assertEquals(7L, fragment.getArguments().getLong("account_id"));
        // Its options turn the menu off: no search item.
        Menu menu = optionsMenu(activity);
        assertNull(menu.findItem(MenuItemIds.search));
    }

    @Test
    public void theSearchItemShowsWhereTheHostSupportsSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSettingsActivity.class);
        SearchSettingsActivity activity = Robolectric.buildActivity(SearchSettingsActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        MenuItem search = optionsMenu(activity).findItem(MenuItemIds.search);
        assertNotNull(search);
        assertTrue(search.isVisible());
        // The search item is visible even though the toolbar delegate reports itself disabled, so
        // the two states are checked separately.
        assertFalse(activity.getToolbarDelegate().isEnabled());
    }

    /** The activity's options menu, as the window creates it. */
    private static Menu optionsMenu(Activity activity) {
        // PopupMenu only supplies a working Menu instance here. It is never shown.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        // Only onCreateOptionsMenu runs and onPrepareOptionsMenu does not, so enabled and visible
        // flags come from menu creation alone.
        activity.onCreateOptionsMenu(menu);
        return menu;
    }
}
