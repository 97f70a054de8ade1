package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.twitter.aeromod.settings.TrendsPrefActivity;
import com.twitter.navigation.settings.LocationInformationSettingsViewArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.PreciseLocationSettings;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingsTest {
    private final List<String> updates = new CopyOnWriteArrayList<>();

    /** An API stand-in on the loopback address that takes the account settings updates. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        // Only the settings endpoint is recorded, so requests to other paths can't disturb the
        // equality check on updates.
        if (uri.getPath().equals("/1.1/account/settings.json")) {
            updates.add(body);
        }
        return new ApiStandIn.Reply(200, "{}");
    });

    /**
     * The settings search's "Location information" entry opens the rows; location history sends its update, the trends
     * row opens the trends settings. Refused permissions turn precise location off; granted ones with the location
     * services off lead to the system's location settings.
     */
    @Test
    public void locationInformationSavesItsSwitchesAndAsksForPermissions() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(LocationInformationSettingsActivity.class, ActivityArgsIntentFactory.get()
                .createIntent(RuntimeEnvironment.getApplication(), LocationInformationSettingsViewArgs.INSTANCE)).setup().get();
        // Runs the work posted during setup before the fragment and its switches are read.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        TwoStatePreference history = settings.findPreference("allow_location_history_personalization");
        TwoStatePreference precise = settings.findPreference("allow_precise_location");
        assertFalse(history.isChecked());
        assertFalse(precise.isChecked());
        // Both switches start off, and the permission message row exists before any permission is
        // asked.
        assertNotNull(settings.findPreference("pref_location_permission_message"));

        history.performClick();
        // Sleeps up to 200 times 25 ms, about 5 s, without idling the looper. The save therefore
        // has to go out without further main-looper work.
        for (int i = 0; i < 200 && updates.isEmpty(); i++) {
            Thread.sleep(25);
        }
        // Exactly one update is expected, and its body is the form-encoded pair.
        assertEquals(List.of("allow_location_history_personalization=true"), updates);

        settings.findPreference("trends_or_explore").performClick();
        assertEquals(TrendsPrefActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Refused: the switch turns off and is stored off.
        precise.performClick();
        // The shadow keeps the last permission request. Its code and names are passed back below,
        // as the system would pass them.
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(List.of("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                List.of(asked.requestedPermissions));
        // With both permissions denied, the switch must turn off and the stored per-user setting
        // must be disabled.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(precise.isChecked());
        assertFalse(PreciseLocationSettings.forUser(UserIdentifier.getCurrent()).isEnabled());

        // Granted while the location services are off: the dialog leads to the system's location settings.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        precise.performClick();
        asked = shadowOf(screen).getLastRequestedPermission();
        // One grant out of two is enough for the switch to stay on. With location services off, a
        // dialog then offers the system settings.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(precise.isChecked());
        // Drops earlier started intents so that the next one read is the one the dialog's button
        // starts.
        shadowOf(screen).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
