/*
 * Checks the update check against a StandInServer on plain HTTP, which answers every request from
 * the version field. Both the daily check (AeroWitterVersiyonDenetle) and the update screen's
 * check row fetch the version JSON in the background and then show a dialog or a toast, so each
 * step waits on the main looper. The second test runs its steps in order: an offer and its
 * download, a repeated daily check that must send no request, and then the check row with a newer
 * version, the same version, and no answer.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceFragment;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UpdateCheckTest {

    /** The version data that the stand-in update server answers from; none gives an error. */
    private volatile String version;

    private static String version(int ver2, String notes) throws Exception {
        // ver3 is the message the offer dialog shows, and dli is the link its positive button
        // opens. For example, version(12, ...) gives the link .../0.12.
        return new JSONObject().put("ver1", 0).put("ver2", ver2).put("ver3", notes).put("dli", "https://download.example/0." + ver2).toString();
    }

    private static AlertDialog awaitDialog(String title) throws InterruptedException {
        Screens.await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Matches on title and showing state, since an earlier dialog with another title may
            // still be the latest one.
            return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dailyCheckOffersAHigherMajorVersionWithALowerMinorNumber() throws Exception {
        // Version 1.0 against the installed 0.11: minor 0 is below 11, but the higher major number
        // must still produce an offer.
        version = new JSONObject().put("ver1", 1).put("ver2", 0).put("ver3", "1.0 is out").put("dli", "https://download.example/1.0").toString();
        try (StandInServer server = new StandInServer((host, path) -> StandInServer.Reply.of(200, version))) {
            AeroWitter.AeroWitterVersiyonDenetle(Screens.start());
            assertEquals("1.0 is out", shadowOf(awaitDialog("New update available")).getMessage().toString());
        }
    }

    @Test
    public void dailyCheckAndCheckRowShowWhatTheServerAnswers() throws Exception {
        try (StandInServer server = new StandInServer((host, path) ->
                version == null ? StandInServer.Reply.of(404, "") : StandInServer.Reply.of(200, version))) {
            AeroWitterAyarlar activity = Screens.start();
            version = version(12, "0.12 saves videos faster");
            AeroWitter.AeroWitterVersiyonDenetle(activity);
            AlertDialog offer = awaitDialog("New update available");
            assertEquals("0.12 saves videos faster", shadowOf(offer).getMessage().toString());
            Screens.press(offer, DialogInterface.BUTTON_POSITIVE);
            // The positive button starts an activity whose intent data is the dli link.
            assertEquals("https://download.example/0.12", shadowOf(activity).getNextStartedActivity().getDataString());
            // At most once a day.
            int asked = server.requests.get();
            AeroWitter.AeroWitterVersiyonDenetle(activity);
            Thread.sleep(200);
            Screens.idle();
            assertEquals(asked, server.requests.get());

            PreferenceFragment update = Screens.open(activity, "aero_guncelle");
            Screens.clickRow(update, "aero_guncelle_kontrol");
            AlertDialog newer = awaitDialog("Latest version");
            // 0.12 against the installed 0.11 gives the newer-version message, and the negative
            // button only dismisses the dialog.
            assertEquals("A newer version is available", shadowOf(newer).getMessage().toString());
            Screens.press(newer, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(newer.isShowing());

            // A server version equal to the installed one gives a toast instead of a dialog.
            version = version(11, "0.11");
            Screens.clickRow(update, "aero_guncelle_kontrol");
            Screens.await(() -> "You have the latest version".equals(ShadowToast.getTextOfLatestToast()));

            version = null;
            // Reset so awaitDialog cannot match the earlier "Latest version" dialog.
            ShadowAlertDialog.reset();
            Screens.clickRow(update, "aero_guncelle_kontrol");
            assertEquals("Could not reach the update server", shadowOf(awaitDialog("Latest version")).getMessage().toString());
        }
    }
}
