package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.twitter.app.settings.search.SettingsSearchResultsActivity;
import com.twitter.navigation.settings.SettingsSearchResultsContentViewArgs;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.R;
import unnamed.RequestDispatcher;
import unnamed.RequestHandle;

@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {
    /**
     * Holds only settings-endpoint requests, as "METHOD body". The last entry is checked for the
     * accepted change.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** The answer's error code; 0 takes the change. */
    private volatile int error;

    /** An API stand-in on the loopback address: it takes each settings change, or refuses it with the error set. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        if (uri.getPath().equals("/1.1/account/settings.json")) {
            calls.add(method + " " + sent);
        }
        // A non-zero code is sent inside an errors array with a 403, so setting the field is
        // enough to test how the screen handles each code.
        return error == 0 ? new ApiStandIn.Reply(200, "{}")
                : new ApiStandIn.Reply(403, "{\"errors\":[{\"code\":" + error + ",\"message\":\"refused\"}]}");
    });

    /**
     * The search's Security entry opens the screen; the password reset protection switch asks for the
     * password and sends it with the change: a refused change puts the switch back with its toast
     * (error 114 its own), a taken one keeps it.
     */
    @Test
    public void passwordResetProtectionIsChangedWithThePassword() throws InterruptedException {
        Activity search = Robolectric.buildActivity(SettingsSearchResultsActivity.class, ActivityArgsIntentFactory.get()
                .createIntent(RuntimeEnvironment.getApplication(), SettingsSearchResultsContentViewArgs.INSTANCE)).setup().get();
        ((EditText) search.findViewById(R.id.settings_search_query)).setText("Security");
        // Advances the main looper by 100 ms so delayed work from the text change runs and the
        // results are laid out before the first child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView results = search.findViewById(R.id.settings_search_results);
        assertEquals("Security", ((TextView) results.getChildAt(0).findViewById(R.id.result_title)).getText().toString());
        // Clicking the first result starts the security screen, and that intent is built into a
        // real activity below.
        results.getChildAt(0).findViewById(R.id.result_item).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        SecuritySettingsActivity screen = Robolectric.buildActivity(SecuritySettingsActivity.class, intent).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TwoStatePreference protect = settings.findPreference("pref_security_settings_password_reset_protect");

        // Error 114 gets its own message and 88 gets the general one. Both must leave the switch
        // off.
        error = 114;
        change(protect);
        assertFalse(protect.isChecked());
        assertEquals("The password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
        error = 88;
        change(protect);
        assertFalse(protect.isChecked());
        assertEquals("Your security settings could not be updated.", ShadowToast.getTextOfLatestToast());

        error = 0;
        change(protect);
        assertTrue(protect.isChecked());
        // The last recorded request is the accepted change, which carries both the form-encoded
        // password and the new value.
        String change = calls.get(calls.size() - 1);
        assertTrue(change, change.startsWith("POST ") && change.contains("current_password=secret")
                && change.contains("protect_password_reset=true"));
    }

    /** Taps the switch, enters the password, and waits for the change's answer. */
    private void change(TwoStatePreference protect) throws InterruptedException {
        // Baseline count: the wait below ends only after a new request is recorded and the
        // dispatcher has no pending operations.
        int sent = calls.size();
        protect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.password_input)).setText("secret");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch shows on before the answer arrives, and a refusal must turn it back off.
        assertTrue(protect.isChecked());
        RequestHandle requests = RequestDispatcher.getInstance().getRequestHandle();
        // Sleeps up to 200 rounds of 25 ms. On timeout it just stops, and the caller's assertions
        // fail instead.
        for (int i = 0; i < 200 && (calls.size() == sent || !requests.getPendingOperations().isEmpty()); i++) {
            Thread.sleep(25);
        }
        // One more sleep and idle let the answer's callback reach the main thread and update the
        // switch and the toast.
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
