package com.twitter.app.settings.accounttaxonomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountAutomationSettingsTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private volatile boolean failing;

    /**
     * An API stand-in on the loopback address: the account carries an automated label managed by
     * "manager", and its removal is taken; while failing, it refuses every request.
     */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        String call = uri + " " + sent;
        calls.add(call);
        // The label body is chosen by matching the joined URI and body, so a request that names
        // the label operation only in its body still gets the label.
        String body = call.contains("/user_account_label")
                ? "{\"data\":{\"user_result\":{\"result\":{\"account_label\":{\"managed_label\":"
                        + "{\"label_type\":\"automated_label\",\"owner_screen_name\":\"manager\"}}}}}}"
                : "{\"data\":{}}";
        // Failure is marked by the status alone: a 500 still carries the label body.
        return new ApiStandIn.Reply(failing ? 500 : 200, body);
    });

    /**
     * An automated account shows its managing account; a confirmed opt-out removes the label and
     * shows the connect row. A label that fails to load shows its message and no row.
     */
    @Test
    public void anAutomatedAccountOptsOut() throws InterruptedException {
        PreferenceFragmentCompat settings = start();
        Preference managing = settings.findPreference("managing_account");
        Preference connect = settings.findPreference("connect_managing_account");
        // The managing row appears only after the label loads, and the connect row stays hidden
        // while a manager is set.
        await(managing::isVisible);
        assertFalse(connect.isVisible());
        assertTrue(String.valueOf(managing.getSummary()), String.valueOf(managing.getSummary()).contains("manager"));

        settings.findPreference("automation_opt_out").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The opt-out click only opens a confirmation; the removal is sent after the positive
        // button is clicked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the connect row means waiting for the removal's answer to be applied.
        await(connect::isVisible);
        assertEquals("Your automated account label was removed.", ShadowToast.getTextOfLatestToast());
        assertFalse(managing.isVisible());
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.contains("disable_user_account_label")));

        failing = true;
        // A second activity is started while failing, and only its fragment is checked from here
        // on.
        PreferenceFragmentCompat failed = start();
        await(() -> "Your automation settings could not be loaded.".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed load, none of these four rows may be visible.
        for (String key : new String[] {"connect_managing_account", "managing_account", "change_managing_account", "automation_opt_out"}) {
            assertFalse(key, failed.findPreference(key).isVisible());
        }
    }

    /** A label that fails to load closes the progress dialog that the load opened. */
    @Test
    public void aFailedLoadClosesItsProgressDialog() throws InterruptedException {
        failing = true;
        PreferenceFragmentCompat failed = start();
        await(() -> "Your automation settings could not be loaded.".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // Finding nothing under the tag in the child fragment manager shows that the progress
        // dialog fragment was removed.
        assertNull(failed.getChildFragmentManager().findFragmentByTag("automation_progress_dialog"));
    }

    /**
     * Builds and resumes a new activity on each call and returns its preference fragment from
     * android.R.id.content.
     */
    private static PreferenceFragmentCompat start() {
        return (PreferenceFragmentCompat) Robolectric.buildActivity(AccountAutomationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountAutomationActivity.class)).setup().get()
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Returns without failing after about 5 s, leaving it to the following assertions to catch a
     * condition that was never met.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
