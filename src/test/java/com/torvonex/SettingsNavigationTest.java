/*
 * Walks the settings launcher. Every row in the table is opened through Screens, and the test
 * checks the opened fragment's class and the title shown. Back must then restore the main list,
 * with an empty action bar title and the default bar text. A second test recreates the activity
 * and counts fragments, so a count of one shows that recreation does not leave a restored list
 * alongside a new one.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;

import com.torvonex.ekranlar.AeroWitterAnaEkran;
import com.torvonex.ekranlar.AeroWitterAyarlar;
import com.torvonex.ekranlar.AeroWitterFiltre;
import com.torvonex.ekranlar.AeroWitterGenel;
import com.torvonex.ekranlar.AeroWitterGizlilik;
import com.torvonex.ekranlar.AeroWitterGuncelle;
import com.torvonex.ekranlar.AeroWitterHakkinda;
import com.torvonex.ekranlar.AeroWitterIndirmeler;
import com.torvonex.ekranlar.AeroWitterKisillestirme;
import com.torvonex.ekranlar.AeroWitterPremium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
public class SettingsNavigationTest {

    @Test
    public void eachRowOpensItsScreenAndBackReturnsToTheList() {
        AeroWitterAyarlar activity = Screens.start();
        // Each row holds a preference key, the fragment class it should open, and the title
        // expected for that screen.
        Object[][] rows = {
                {"aero_gizlilik_baslik", AeroWitterGizlilik.class, "Privacy"},
                {"aerowitter_genel", AeroWitterGenel.class, "General"},
                {"aerowitter_kisillestirme", AeroWitterKisillestirme.class, "Personalization"},
                {"aero_guncelle", AeroWitterGuncelle.class, "Update"},
                {"aerowitter_hakkinda", AeroWitterHakkinda.class, "About"},
                {"aerowitter_gelistirici", AeroWitterFiltre.class, "Filters"},
                {"aero_indirmeler_baslik", AeroWitterIndirmeler.class, "Downloads"},
                {"aerowitter_premium", AeroWitterPremium.class, "Premium"},
        };
        for (Object[] row : rows) {
            Fragment screen = Screens.open(activity, (String) row[0]);
            assertEquals(row[1], screen.getClass());
            // The update and about screens put their title in the action bar, the others in the bar's text.
            String shown = activity.getActionBar().getTitle() + "" + AeroWitterAyarlar.aeroBarTitle.getText();
            // Removing the default bar text leaves the screen title wherever it was shown. For
            // example, an action bar title "About" with bar text "Aero Features" gives "AboutAero
            // Features", which reduces to "About".
            assertEquals(row[2], shown.replace("Aero Features", ""));

            // With RealBack, this pops the back stack instead of finishing the activity.
            activity.onBackPressed();
            assertEquals(AeroWitterAnaEkran.class, Screens.current(activity).getClass());
            assertEquals("", activity.getActionBar().getTitle().toString());
            assertEquals("Aero Features", AeroWitterAyarlar.aeroBarTitle.getText().toString());
        }
    }

    @Test
    public void turningTheScreenKeepsOneList() {
        ActivityController<AeroWitterAyarlar> controller = Robolectric.buildActivity(AeroWitterAyarlar.class).setup();
        // recreate runs the destroy-and-create cycle of a rotation. The idle lets both restored
        // and newly committed fragments settle before they are counted.
        controller.recreate();
        Screens.idle();
        assertEquals(1, controller.get().getFragmentManager().getFragments().size());
    }
}
