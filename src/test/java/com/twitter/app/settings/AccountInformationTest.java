package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.torvonex.AeroWitterBaslat;
import com.torvonex.aerodevoptionsimporter.AeroDevOptionsImporter;
import com.twitter.aeromod.settings.country.CountryListActivity;
import com.twitter.app.account.RemoveAccountDialogActivity;
import com.twitter.app.main.MainActivity;
import com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity;
import com.twitter.navigation.settings.AccountInformationViewArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.CountryArgs;
import unnamed.LocaleEntry;
import unnamed.UserSessionManager;

@RunWith(RobolectricTestRunner.class)
public class AccountInformationTest {
    /**
     * Every name here is stored as true before each test, since the rows that the tests look up by
     * key depend on these switches being on.
     */
    private static final List<String> SWITCHES = List.of("update_email_flow_enabled", "phone_association_setting_android_enabled",
            "account_country_setting_enabled", "account_automation_label_enabled", "account_automation_label_opt_in_enabled");
    /**
     * A fixed user with id 42. Only the sign-out test adds it, which is why the teardown checks
     * for it before invalidating.
     */
    private static final UserIdentifier USER = UserIdentifier.fromId(42);

    private volatile boolean failing;

    /** The API stand-in: the account's email and an automated label; while failing, a rate limit. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        // The handler routes on the path alone. A path ending in /email_phone_info.json gets the
        // email list, a path containing /user_account_label gets the automated label, and any
        // other path gets an empty data object.
        String path = uri.getPath();
        if (failing) {
            // This check comes before routing, so while failing is set every path gets the 429
            // carrying error 88, not just the email lookup.
            return new ApiStandIn.Reply(429, "{\"errors\":[{\"code\":88,\"message\":\"Rate limit exceeded\"}]}");
        }
        return new ApiStandIn.Reply(200, path.endsWith("/email_phone_info.json")
                ? "{\"emails\":[{\"email\":\"me@example.com\"}],\"phone_numbers\":[]}"
                : path.contains("/user_account_label") ? "{\"data\":{\"user_result\":{\"result\":{\"account_label\":"
                        + "{\"managed_label\":{\"label_type\":\"automated_label\",\"owner_screen_name\":\"manager\"}}}}}}"
                : "{\"data\":{}}");
    });

    /** The rows' switches are saved in the developer options and loaded as the app's start loads them. */
    @Before
    public void switchTheRowsOn() {
        // Each switch is committed synchronously to the app's private preferences file (mode 0)
        // before setInit reads the switches on the next line.
        SWITCHES.forEach(name -> RuntimeEnvironment.getApplication().getSharedPreferences("com.torvonex.aerodevs", 0)
                .edit().putBoolean(name, true).commit());
        AeroWitterBaslat.setInit(RuntimeEnvironment.getApplication());
    }

    @After
    public void switchTheRowsOffAndSignOut() {
        // Clears the importer's aeroWitterFeatureB so switches from this test don't carry into the
        // next one; the next test's setup loads them again.
        AeroDevOptionsImporter.aeroWitterFeatureB.clear();
        if (UserSessionManager.get().hasUser(USER)) {
            UserSessionManager.get().getLifecycle(USER).invalidate();
        }
    }

    /**
     * Opened from the settings search's entry, the screen shows the account's email; the automation row
     * opens the automation settings of an automated account; the country row opens the picker (no switch lists the
     * countries: none to offer), and the country picked there shows.
     */
    @Test
    public void theRowsFillFromTheAnswersAndOpenTheirScreens() {
        Activity screen = start();
        PreferenceFragmentCompat info = fragment(screen);
        await(() -> "me@example.com".equals(String.valueOf(info.findPreference("account_info_email_association").getSummary())));

        info.findPreference("automation_opt_in").performClick();
        Intent[] started = new Intent[1];
        // The automation screen can start after async work, so the test polls for it. The
        // one-element array lets the lambda keep the intent it found.
        await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(AccountAutomationActivity.class.getName(), started[0].getComponent().getClassName());

        info.findPreference("account_info_select_country").performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CountryListActivity.class.getName(), picker.getComponent().getClassName());
        CountryArgs args = CountryArgs.fromIntent(picker);
        // The picker's arguments carry an empty country list because no switch supplies countries.
        assertEquals(List.of(), args.getCountryList());
        // Sending RESULT_OK with France back through receiveResult runs the screen's result
        // handling, which must put the country name in the row's summary.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new CountryArgs().setCountry(new LocaleEntry("FR", "France")).getIntent());
        assertEquals("France", String.valueOf(info.findPreference("account_info_select_country").getSummary()));
    }

    /** A failed answer leaves the email unset and logs the code's rate-limit event (the answer's error 88). */
    @Test
    public void aFailedAnswerLogsItsError() {
        failing = true;
        PreferenceFragmentCompat info = fragment(start());
        // Waits until a Scribe log line names the rate-limit event, so the assertions below run
        // only after the failed answer has been handled.
        await(() -> ShadowLog.getLogsForTag("Scribe").stream().anyMatch(log -> log.msg.contains("settings:phone:email_phone_info::rate_limit")));
        assertNull(info.findPreference("account_info_email_association").getSummary());
        // With no country picked, the country row keeps its default text.
        assertEquals("Country not set", String.valueOf(info.findPreference("account_info_select_country").getSummary()));
    }

    /** Sign out asks first: a cancel keeps the user signed in; a confirm signs the user out, and the start screen opens. */
    @Test
    public void signOutSignsTheUserOutOnConfirm() {
        UserSessionManager.get().addUser(USER);
        Activity screen = start();
        // Cancel: USER stays current, nothing is started, and the screen stays open.
        signOut(screen, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(USER, UserIdentifier.getCurrent());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // Confirm: the current user becomes the logged-out user, the main screen starts, and the
        // account screen finishes.
        signOut(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue(UserIdentifier.getCurrent().isLoggedOutUser());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Taps sign out, answers the dialog that opens with button, and hands its result back to the screen. */
    private static void signOut(Activity screen, int button) {
        fragment(screen).findPreference("account_info_sign_out").performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RemoveAccountDialogActivity.class.getName(), intent.getComponent().getClassName());
        // The dialog activity is built from the exact intent the screen started, so it receives
        // the same extras.
        Activity dialog = Robolectric.buildActivity(RemoveAccountDialogActivity.class, intent).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the click's posted work so the dialog has set its result and finished before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        // Passes the dialog's own result code and intent back, which is how the account screen
        // learns the user's choice.
        shadowOf(screen).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /**
     * Builds the launch intent from the view arguments with the app's intent factory, then runs
     * the activity through setup to the resumed state.
     */
    private static Activity start() {
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(), AccountInformationViewArgs.INSTANCE);
        return Robolectric.buildActivity(AccountInformationActivity.class, intent).setup().get();
    }

    /**
     * The preference fragment is the one placed in android.R.id.content. Both casts throw
     * ClassCastException if either type changes.
     */
    private static PreferenceFragmentCompat fragment(Activity screen) {
        return (PreferenceFragmentCompat) ((AccountInformationActivity) screen).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    /**
     * Checks the condition before each round. It allows up to 400 rounds of idling the looper and
     * sleeping 25 ms, about 10 s, and fails once i reaches 400. An interrupt becomes an
     * AssertionError, so callers need no throws clause.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("not met in 10 s", i < 400);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
