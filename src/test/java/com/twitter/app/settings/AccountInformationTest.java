package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.twitter.aeromod.settings.country.CountryListActivity;
import com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity;
import com.twitter.navigation.settings.AccountInformationViewArgs;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.CountryArgs;
import unnamed.FeatureSwitches;
import unnamed.LocaleEntry;

@RunWith(RobolectricTestRunner.class)
public class AccountInformationTest {
    private static final List<String> SWITCHES = List.of("update_email_flow_enabled", "phone_association_setting_android_enabled",
            "account_country_setting_enabled", "account_automation_label_enabled", "account_automation_label_opt_in_enabled",
            "account_country_setting_countries_whitelist");

    private volatile boolean failing;

    /** The API stand-in: the account's email, its country (Germany) and an automated label; while failing, a rate limit. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        String path = uri.getPath();
        if (failing) {
            return new ApiStandIn.Reply(429, "{\"errors\":[{\"code\":88,\"message\":\"Rate limit exceeded\"}]}");
        }
        return new ApiStandIn.Reply(200, path.endsWith("/email_phone_info.json")
                ? "{\"emails\":[{\"email\":\"me@example.com\"}],\"phone_numbers\":[]}"
                : path.endsWith("/account/settings.json") ? "{\"country_code\":\"DE\"}"
                : path.contains("/user_account_label") ? "{\"data\":{\"user_result\":{\"result\":{\"account_label\":"
                        + "{\"managed_label\":{\"label_type\":\"automated_label\",\"owner_screen_name\":\"manager\"}}}}}}"
                : "{\"data\":{}}");
    });

    /** No switch holds a value in this build: the rows' switches are set as the server would set them. */
    @Before
    @SuppressWarnings("unchecked")
    public void switchTheRowsOn() throws ReflectiveOperationException {
        Field values = FeatureSwitches.class.getDeclaredField("values");
        values.setAccessible(true);
        Map<String, Object> switches = (Map<String, Object>) values.get(FeatureSwitches.getCurrent());
        SWITCHES.forEach(name -> switches.put(name, true));
        switches.put("account_country_setting_countries_whitelist", "DE,FR");
    }

    @After
    public void switchTheRowsOff() {
        SWITCHES.forEach(FeatureSwitches.getCurrent()::clear);
    }

    /**
     * Opened from the settings search's entry, the screen shows the account's email and country; the automation row
     * opens the automation settings of an automated account; the country row opens the picker with the countries, and
     * the country picked there shows.
     */
    @Test
    public void theRowsFillFromTheAnswersAndOpenTheirScreens() {
        Activity screen = start();
        PreferenceFragmentCompat info = fragment(screen);
        await(() -> "me@example.com".equals(String.valueOf(info.findPreference("account_info_email_association").getSummary())));
        await(() -> "Germany".equals(String.valueOf(info.findPreference("account_info_select_country").getSummary())));

        info.findPreference("automation_opt_in").performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(AccountAutomationActivity.class.getName(), started[0].getComponent().getClassName());

        info.findPreference("account_info_select_country").performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CountryListActivity.class.getName(), picker.getComponent().getClassName());
        CountryArgs args = CountryArgs.fromIntent(picker);
        assertEquals(List.of(new LocaleEntry("FR", "France"), new LocaleEntry("DE", "Germany")), args.getCountryList());
        assertEquals("Germany", args.getCountry().name);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new CountryArgs().setCountry(new LocaleEntry("FR", "France")).getIntent());
        assertEquals("France", String.valueOf(info.findPreference("account_info_select_country").getSummary()));
    }

    /** A failed answer leaves the email unset and logs the code's rate-limit event (the answer's error 88). */
    @Test
    public void aFailedAnswerLogsItsError() {
        failing = true;
        PreferenceFragmentCompat info = fragment(start());
        await(() -> ShadowLog.getLogsForTag("Scribe").stream().anyMatch(log -> log.msg.contains("settings:phone:email_phone_info::rate_limit")));
        assertNull(info.findPreference("account_info_email_association").getSummary());
        assertEquals("Country not set", String.valueOf(info.findPreference("account_info_select_country").getSummary()));
    }

    private static Activity start() {
        Intent intent = ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(), AccountInformationViewArgs.INSTANCE);
        return Robolectric.buildActivity(AccountInformationActivity.class, intent).setup().get();
    }

    private static PreferenceFragmentCompat fragment(Activity screen) {
        return (PreferenceFragmentCompat) ((AccountInformationActivity) screen).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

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
