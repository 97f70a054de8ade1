/*
 * Robolectric test of the notice buttons beside settings rows, the developer info dialog and the
 * timeline clean-up. Each settings screen's notice button opens a dialog with its own title. The
 * developer info's two links start view intents and leave the dialog closed. The clean-up deletes
 * the ticked kinds of timeline rows from account-named databases and reports the counts, then
 * reports nothing left on a second run.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
public class NoticeButtonsTest {

    /**
     * Makes a database with a timeline table of five entity ids, so each kind's count is known:
     * two promoted, one trends, one plain post and one who-to-follow.
     */
    private static SQLiteDatabase timeline(String name) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(name, 0, null);
        db.execSQL("CREATE TABLE timeline (entity_id TEXT)");
        for (String id : new String[]{"promoted-1", "promoted-2", "trends-1", "tweet-1", "who-to-follow-1"}) {
            db.execSQL("INSERT INTO timeline VALUES (?)", new Object[]{id});
        }
        return db;
    }

    @Test
    public void noticesDeveloperInfoAndTimelineCleanUp() {
        AeroWitterAyarlar activity = Screens.start();
        // Each row holds the screen's key, the row whose button is clicked, that button's id name
        // and the expected dialog title.
        Object[][] notices = {
                {"aerowitter_genel", "aero_genel_uyari", "geneluyari", "About the general settings"},
                {"aerowitter_kisillestirme", "aero_kisillestirme_uyari", "kisillestirmeuyari", "About personalization"},
                {"aero_indirmeler_baslik", "aero_indirme_uyari", "indirmeuyari", "About downloads"},
                {"aerowitter_premium", "aero_premium_uyari", "premiumuyari", "About premium features"},
        };
        for (Object[] notice : notices) {
            Screens.clickButton(Screens.open(activity, (String) notice[0]), (String) notice[1], (String) notice[2]);
            assertEquals(notice[3], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // Back closes this screen before the next one is opened.
            activity.onBackPressed();
        }

        // The developer info: its two links open in a browser, OK closes it.
        PreferenceFragment filters = Screens.open(activity, "aerowitter_gelistirici");
        // The button beside the switches row is clicked, not the row itself, so the info dialog
        // opens instead of the importer.
        Screens.clickButton(filters, "aero_gelistirici_anahtarlari", "uzmanuyari");
        Dialog info = ShadowDialog.getLatestDialog();
        // Views in the dialog are found by id name through AeroWitter.getID.
        assertEquals("Developer switches", ((TextView) info.findViewById(AeroWitter.getID("aerouzmantitle"))).getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        info.findViewById(AeroWitter.getID("uzmandialogbilgial")).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The first link's address is only checked to have a host.
        assertNotNull(link.getData().getHost());
        info.findViewById(AeroWitter.getID("uzmandialogindir")).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(info.isShowing());

        // The timeline clean-up deletes the ticked kinds from databases named like 123-456.db only.
        SQLiteDatabase account = timeline("123-456.db");
        SQLiteDatabase other = timeline("other.db");
        Screens.clickButton(filters, "aero_zaman_tuneli_temizle", "veritabaniguncelle");
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup boxes = (ViewGroup) shadowOf(choose).getView();
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((CheckBox) boxes.getChildAt(9)).setChecked(true);
        Screens.press(choose, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Removed from the timeline:\n\n2 promoted posts\n\n1 trends",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Promoted and trends rows are removed from the account database, leaving tweet-1 and
        // who-to-follow-1, while other.db keeps all five.
        assertEquals(2, DatabaseUtils.queryNumEntries(account, "timeline"));
        assertEquals(5, DatabaseUtils.queryNumEntries(other, "timeline"));

        // Run again: nothing is left to remove.
        Screens.clickButton(filters, "aero_zaman_tuneli_temizle", "veritabaniguncelle");
        choose = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) ((ViewGroup) shadowOf(choose).getView()).getChildAt(0)).setChecked(true);
        // Only promoted is ticked this time, and both promoted rows were already deleted in the
        // first run.
        Screens.press(choose, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nothing to remove", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
