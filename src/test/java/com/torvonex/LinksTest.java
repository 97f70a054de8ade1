/*
 * Checks that the about screen's rows and the update screen's download row each start a view
 * intent for their address.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceFragment;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
public class LinksTest {

    /**
     * Clicks the row with key on screen and expects the next started activity to be a view intent
     * whose data is url.
     */
    private static void assertOpens(AeroWitterAyarlar activity, PreferenceFragment screen, String key, String url) {
        Screens.clickRow(screen, key);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void aboutRowsAndTheUpdateDownloadRowOpenTheirLinks() {
        AeroWitterAyarlar activity = Screens.start();
        PreferenceFragment about = Screens.open(activity, "aerowitter_hakkinda");
        assertOpens(activity, about, "aerowitter_website", "https://download.example");
        assertOpens(activity, about, "whatsapp_aero", "https://mods.example/fm-whatsapp.html");
        assertOpens(activity, about, "emegigecenler", "https://mods.example/games");
        assertOpens(activity, about, "aerowitter_versiyon", "https://mods.example");
        // Back leaves the about screen before the update screen is opened; its download row has
        // the same address as the website row.
        activity.onBackPressed();
        assertOpens(activity, Screens.open(activity, "aero_guncelle"), "aerowitter_guncelleme_indir", "https://download.example");
    }
}
