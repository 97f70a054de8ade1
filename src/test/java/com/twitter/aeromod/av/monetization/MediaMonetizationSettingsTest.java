/*
 * The tests drive the monetization settings screen from an intent that carries serialized
 * metadata, and read its Save item from a menu built by the same helper as elsewhere. The
 * blocked-categories round trip is done in four steps: the settings screen starts the picker for a
 * result, the test builds the picker from that captured intent, and after the picker finishes the
 * test hands its result code and intent back with receiveResult. The count label, the picker
 * title, the Save item's enabled flag, the returned metadata and the stored user preference are
 * all checked against the same set of category ids.
 */
package com.twitter.aeromod.av.monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.twitter.util.user.UserIdentifier;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.IntentExtras;
import unnamed.MonetizationIds;
import unnamed.MonetizationMetadata;
import unnamed.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class MediaMonetizationSettingsTest {

    /**
     * Started with its settings: monetization turned on with categories blocked allows Save; the blocked row opens
     * the picker with them, and the picker's checked categories come back to the row's count; Save stores the
     * settings and returns them.
     */
    @Test
    public void pickedCategoriesComeBackToTheRowAndSaveReturnsTheSettings() {
        // Only the blocked set {3, 5} is given. The row is hidden before the toggle is clicked, so
        // the built metadata starts with monetization off.
        MediaMonetizationSettingsActivity settings = start(new MonetizationMetadata.Builder().setBlockedCategories(Set.of(3, 5)));
        MenuItem save = optionsMenu(settings).findItem(MonetizationIds.save);
        View blockedRow = settings.findViewById(MonetizationIds.blocked_categories_row);
        TextView blockedCount = settings.findViewById(MonetizationIds.blocked_categories_count);
        assertFalse(blockedRow.isShown());
        ((CompoundButton) settings.findViewById(MonetizationIds.monetization_toggle)).performClick();
        assertTrue(blockedRow.isShown());
        assertTrue(save.isEnabled());
        // The label counts the blocked set: two ids give "2 categories".
        assertEquals("2 categories", blockedCount.getText().toString());

        blockedRow.performClick();
        // The intent captured here is reused to build the picker, so the picker sees exactly the
        // extras the settings screen sent.
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(MonetizationCategorySelectorActivity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title's first number follows the checked count: 2 now, and 1 after category 5 is
        // unchecked.
        assertEquals("Blocked categories: 2 of 3", picker.getTitle().toString());
        // The list is taken as the first child of the picker's content view.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        // Unchecks category 5 (each category is named by its id).
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(MonetizationIds.category_label)).getText().toString().equals("5")) {
                list.getChildAt(i).performClick();
            }
        }
        assertEquals("Blocked categories: 1 of 3", picker.getTitle().toString());
        // Back ends the picker and keeps the result it set, which is read from its shadow below.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // The result goes back paired with the original request intent, as the system would pair
        // it.
        shadowOf(settings).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // {3, 5} minus the unchecked 5 leaves {3}, and one id gives the singular "1 category".
        assertEquals("1 category", blockedCount.getText().toString());
        assertTrue(save.isEnabled());

        settings.onOptionsItemSelected(save);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The result intent carries the metadata under the same key and serializer that the
        // starting intent used.
        MonetizationMetadata returned = IntentExtras.getSerializable(shadowOf(settings).getResultIntent(),
                "media_monetization_metadata", MonetizationMetadata.SERIALIZER);
        assertTrue(returned.monetizationEnabled);
        assertEquals(Set.of(3), returned.blockedCategories);
        // Save also stores the settings in the current user's preferences under that key, so both
        // copies hold {3}.
        assertEquals(Set.of(3), UserPreferences.forUser(UserIdentifier.getCurrent())
                .getObject("media_monetization_metadata", MonetizationMetadata.SERIALIZER).blockedCategories);
    }

    /** Monetization on with no blocked category can't be saved; turned off, it can. */
    @Test
    public void saveIsOffWhileMonetizationIsOnWithNoBlockedCategory() {
        // Monetization on with an empty blocked set is the one case where Save starts disabled and
        // the label reads "No blocked categories".
        MediaMonetizationSettingsActivity settings = start(new MonetizationMetadata.Builder().setMonetizationEnabled(true));
        MenuItem save = optionsMenu(settings).findItem(MonetizationIds.save);
        assertFalse(save.isEnabled());
        assertEquals("No blocked categories", ((TextView) settings.findViewById(MonetizationIds.blocked_categories_count)).getText().toString());
        ((CompoundButton) settings.findViewById(MonetizationIds.monetization_toggle)).performClick();
        assertTrue(save.isEnabled());
    }

    /**
     * Serializes the built metadata into the starting intent, builds the screen through its full
     * lifecycle and drains the main looper before returning it.
     */
    private static MediaMonetizationSettingsActivity start(MonetizationMetadata.Builder metadata) {
        Intent intent = IntentExtras.putSerializable(new Intent(RuntimeEnvironment.getApplication(), MediaMonetizationSettingsActivity.class),
                "media_monetization_metadata", metadata.build(), MonetizationMetadata.SERIALIZER);
        MediaMonetizationSettingsActivity settings = Robolectric.buildActivity(MediaMonetizationSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The activity's options menu, as the window creates it. */
    private static Menu optionsMenu(Activity activity) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }
}
