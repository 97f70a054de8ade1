package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SafetyModeSettingsTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private volatile boolean failing;

    /**
     * An API stand-in on the loopback address: safety mode is off for three days, a save is taken;
     * while failing, it refuses every request.
     */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        // Joining URI and body lets a single contains check match both the operation name and a
        // sent value.
        String call = uri + " " + sent;
        calls.add(call);
        // While failing, every request gets a 500 with error 131. Otherwise the put gets an empty
        // data object and every other request gets the stored settings: off, three days.
        String body = failing ? "{\"errors\":[{\"code\":131,\"message\":\"Internal error\"}]}"
                : call.contains("safety_mode_settings_put") ? "{\"data\":{}}"
                : "{\"data\":{\"user_result\":{\"result\":{\"safety_mode_settings\":{\"enabled\":false,\"duration\":\"THREE_DAYS\"}}}}}";
        return new ApiStandIn.Reply(failing ? 500 : 200, body);
    });

    /** The settings load; switching safety mode on is saved; when a save fails, the switch goes back. */
    @Test
    public void safetyModeLoadsAndSavesAndASwitchThatIsNotSavedGoesBack() throws InterruptedException {
        SafetyModeSettingsActivity activity = Robolectric.buildActivity(SafetyModeSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafetyModeSettingsActivity.class)).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TwoStatePreference safetyMode = settings.findPreference("safety_mode_enabled");
        ListPreference duration = settings.findPreference("safety_mode_duration");
        await(() -> "3".equals(duration.getValue()));
        // While safety mode is off, the duration list is disabled.
        assertFalse(safetyMode.isChecked() || duration.isEnabled());

        safetyMode.performClick();
        await(() -> String.valueOf(safetyMode.getSummaryOn()).startsWith("Safety mode ends"));
        assertTrue(safetyMode.isChecked() && duration.isEnabled());
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.contains("safety_mode_settings_put")
                && call.contains("\"enabled\":true") && call.contains("THREE_DAYS")));

        // Off and on again: the summary still holds one end-time line above the switch's own text.
        for (int i = 0; i < 2; i++) {
            CharSequence shown = safetyMode.getSummaryOn();
            safetyMode.performClick();
            // The summary is compared by identity, so any newly set summary object ends the wait,
            // even one with equal text.
            await(() -> safetyMode.getSummaryOn() != shown);
        }
        String summary = String.valueOf(safetyMode.getSummaryOn());
        // The first and last index are equal only when the end-time line appears once.
        assertEquals(summary, summary.indexOf("Safety mode ends"), summary.lastIndexOf("Safety mode ends"));

        failing = true;
        safetyMode.performClick();
        // After the two toggles the switch is on. The failed click turns it off, and the wait
        // lasts until the screen turns it back on.
        await(safetyMode::isChecked);
        assertTrue(safetyMode.isChecked());
        assertEquals("Couldn't update safety mode. Try again.", ShadowToast.getTextOfLatestToast());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
