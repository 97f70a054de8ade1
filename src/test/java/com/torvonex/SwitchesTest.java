/*
 * Checks that values saved from the settings screens are what AeroWitter's reader methods return.
 * It covers the defaults before anything is set, then ad and trend switches on the general screen,
 * a list choice on the personalization screen, and a custom filter group on the filter screen.
 * Each screen is opened from the launcher list and left with back, and the steps share one
 * activity and its saved preferences.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
public class SwitchesTest {

    @Test
    public void whatTheScreensSaveIsWhatTheReadersAndTheTimelineFilterUse() {
        AeroWitterAyarlar activity = Screens.start();
        // Unset: each reader gives its default.
        assertEquals(0, AeroWitter.AeroSekmeGizle());
        // With nothing saved, promoted entries are blocked and trend entries are not, so ad
        // blocking defaults to on and trend hiding to off.
        assertTrue(AeroWitter.AeroReklamKontrol("promoted-tweet-1"));
        assertFalse(AeroWitter.AeroReklamKontrol("trends-1"));

        PreferenceFragment general = Screens.open(activity, "aerowitter_genel");
        // One click each turns ad blocking off and trend hiding on.
        Screens.clickRow(general, "aero_reklam_engelle");
        Screens.clickRow(general, "aero_trendtag_gizle");
        // Reads the stored value directly with a default of true, so false shows that the click
        // was saved rather than the key being absent.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("com.twitter.aeromod_preferences", Context.MODE_PRIVATE)
                .getBoolean("aero_reklam_engelle", true));
        assertFalse(AeroWitter.AeroReklamKontrol("promoted-tweet-1"));
        assertTrue(AeroWitter.AeroReklamKontrol("trends-1"));
        activity.onBackPressed();

        PreferenceFragment personal = Screens.open(activity, "aerowitter_kisillestirme");
        Screens.clickRow(personal, "aero_sekme_gizle");
        AlertDialog choice = (AlertDialog) ((ListPreference) personal.findPreference("aero_sekme_gizle")).getDialog();
        // Picks the second entry; the dialog's item click saves that entry's value.
        choice.getListView().performItemClick(null, 1, 1);
        Screens.idle();
        assertEquals("1", AeroWitter.AeroSanaOzelSekmeGizle());
        // The same saved choice "1" comes back as 2 here, so AeroSekmeGizle does not simply parse
        // the stored string.
        assertEquals(2, AeroWitter.AeroSekmeGizle());
        activity.onBackPressed();

        // A custom group hides an entry only when all of its texts are in it.
        PreferenceFragment filters = Screens.open(activity, "aerowitter_gelistirici");
        Screens.clickRow(filters, "aero_ozel_filtre");
        // Turns on the filter and group 2; the two texts typed next form that group.
        Screens.clickRow(filters, "aero_ozel_filtre_2_key");
        Screens.type(filters, "aero_ozel_filtre_2_value", "crypto");
        Screens.type(filters, "aero_ozel_filtre_2_1_value", "giveaway");
        assertTrue(AeroWitter.AeroReklamKontrol("home-crypto-giveaway-7"));
        // With only "crypto" present, the group does not match.
        assertFalse(AeroWitter.AeroReklamKontrol("home-crypto-7"));
        // A second click turns the filter switch off, after which even a full match is no longer
        // hidden.
        Screens.clickRow(filters, "aero_ozel_filtre");
        assertFalse(AeroWitter.AeroReklamKontrol("home-crypto-giveaway-7"));
    }
}
