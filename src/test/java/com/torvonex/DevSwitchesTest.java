/*
 * Robolectric tests of the developer switches screen in AeroDevOptionsImporter, driven through its
 * dialogs. Each test reaches the importer through the intent that its settings row starts. create
 * then fills the new-switch form by child position and returns the toast that reports each refusal
 * or save. The first test also edits and deletes from the list dialog, then reruns the
 * application's onCreate on cleared static maps to show that saved switches reload. The second
 * checks that a refused edit leaves the stored value alone.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvonex.aerodevoptionsimporter.AeroDevOptionsImporter;
import com.twitter.app.TwitterApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DevSwitchesTest {

    /**
     * Set by each test before create is called, since create finds the current fragment through
     * it.
     */
    private AeroDevOptionsImporter importer;

    /** Opens "New switch", fills it in and presses OK; returns the toast it shows. */
    private String create(String key, int type, int bool, String number) {
        Screens.clickRow(Screens.current(importer, "AeroDevsImporterFragment"), "AeroDevsSwitchOlustur");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText(key);
        // type picks the form child to tick: 1 is the true/false box and 2 the number box, as the
        // toasts below show, and 0 ticks neither.
        if (type > 0) {
            ((CheckBox) form.getChildAt(type)).setChecked(true);
        }
        // bool is the index of the radio button in the group at child 3; 0 is true, since
        // feature_a is listed as true after bool 0, and -1 leaves the group unset.
        if (bool >= 0) {
            ((RadioButton) ((RadioGroup) form.getChildAt(3)).getChildAt(bool)).setChecked(true);
        }
        ((EditText) form.getChildAt(4)).setText(number);
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void switchesAreCreatedListedEditedDeletedAndLoadedAtTheNextStart() {
        // Clicking the switches row starts the importer as a new activity, so the test takes that
        // intent and builds the activity from it.
        Screens.clickRow(Screens.open(Screens.start(), "aerowitter_gelistirici"), "aero_gelistirici_anahtarlari");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        importer = Robolectric.buildActivity(AeroDevOptionsImporter.class, opened).setup().get();

        // The refusals are checked in turn: an empty key, a missing type, a true/false switch with
        // no value, then an empty or malformed number.
        assertEquals("Enter a key", create("", 1, 0, ""));
        assertEquals("Choose a type: true/false or number", create("feature_a", 0, -1, ""));
        assertEquals("Choose true or false", create("feature_a", 1, -1, ""));
        assertEquals("Enter a number", create("feature_b", 2, -1, ""));
        assertEquals("That is not a number", create("feature_b", 2, -1, "1.2.3"));
        assertEquals("True/false switch saved", create("feature_a", 1, 0, ""));
        assertEquals("Number switch saved", create("feature_b", 2, -1, "2.5"));
        assertEquals("Number switch saved", create("feature_c", 2, -1, "7"));

        // List them, then set feature_a to false and delete feature_c.
        Screens.clickRow(Screens.current(importer, "AeroDevsImporterFragment"), "AeroDevsSwitchGoruntule");
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(3, list.getCount());
        // Row order in the list is not assumed, so the rows are scanned for the two labels; the
        // number shows as 7.0 because it is read back as a float.
        int a = -1, c = -1;
        for (int i = 0; i < list.getCount(); i++) {
            String row = (String) list.getItemAtPosition(i);
            a = row.equals("feature_a : true") ? i : a;
            c = row.equals("feature_c : 7.0") ? i : c;
        }
        list.performItemClick(null, a, a);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        // In the edit dialog the radio group sits at child 2, and its second button is false.
        View falseButton = ((RadioGroup) ((ViewGroup) shadowOf(edit).getView()).getChildAt(2)).getChildAt(1);
        falseButton.performClick();
        Screens.press(edit, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, c, c);
        // Neutral starts the delete and positive confirms it in the dialog that follows.
        Screens.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        Screens.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Number switch deleted", ShadowToast.getTextOfLatestToast());

        // The next start loads what was saved.
        AeroDevOptionsImporter.aeroWitterFeatureB.clear();
        // Clearing both static maps first means the asserts can pass only if onCreate reads the
        // saved switches back in.
        AeroDevOptionsImporter.aeroWitterFeatureF.clear();
        ((TwitterApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertFalse(AeroDevOptionsImporter.AeroDev("feature_a"));
        assertTrue(AeroDevOptionsImporter.AeroDevIsContain("feature_a"));
        assertEquals(2.5f, AeroDevOptionsImporter.AeroDevF("feature_b"), 0f);
        assertFalse(AeroDevOptionsImporter.AeroDevIsContainF("feature_c"));
    }

    @Test
    public void aNumberEditedToABarePointIsRefused() {
        Screens.clickRow(Screens.open(Screens.start(), "aerowitter_gelistirici"), "aero_gelistirici_anahtarlari");
        importer = Robolectric.buildActivity(AeroDevOptionsImporter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Number switch saved", create("feature_d", 2, -1, "3"));

        // feature_d is the only switch in this test, so it is the list's row 0.
        Screens.clickRow(Screens.current(importer, "AeroDevsImporterFragment"), "AeroDevsSwitchGoruntule");
        ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(edit).getView()).getChildAt(1)).setText(".");
        Screens.press(edit, DialogInterface.BUTTON_POSITIVE);
        assertEquals("That is not a number", ShadowToast.getTextOfLatestToast());
        // The refused edit must not have written anything: the preference file still holds 3.
        assertEquals(3f, importer.getSharedPreferences("com.torvonex.aerodevs", 0).getFloat("feature_d", 0f), 0f);
    }
}
