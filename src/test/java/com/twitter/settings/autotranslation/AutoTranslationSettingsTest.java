/*
 * Exercises the automatic translation settings screen under Robolectric with a signed-in user, an
 * ApiStandIn rule answering the GraphQL calls, the checkbox, the stored preference and the Scribe
 * log. The rule's handler records every auto_translate call in calls, which the test reads by
 * position: the query first, then each put. The failing flag switches every reply to status 500
 * partway through. await polls while idling the main looper because replies arrive on other
 * threads, and events pulls the logged actions out of the Scribe tag.
 */
package com.twitter.settings.autotranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import com.twitter.settings.autotranslation.languages.AutoTranslationExcludeLanguagesSettingsActivity;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ApiStandIn;
import unnamed.AutoTranslationSettingsSaver;
import unnamed.RequestDispatcher;
import unnamed.UserPreferences;
import unnamed.UserSessionManager;

@RunWith(RobolectricTestRunner.class)
public class AutoTranslationSettingsTest {
    /**
     * Id 42 matches the rest_id the query reply returns and the one the first recorded call must
     * carry.
     */
    private static final UserIdentifier USER = UserIdentifier.fromId(42);
    /**
     * Copy-on-write because the handler adds entries from the server's threads while the test
     * thread reads them.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Volatile so the handler's threads see the change made on the test thread.
     */
    private volatile boolean failing;

    /** An API stand-in on the loopback address: automatic translation is on, a change is taken; while failing, it refuses. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        if (uri.getPath().contains("auto_translate")) {
            calls.add(method + " " + uri.getPath() + " " + sent);
        }
        // Paths ending in _query get the enabled:true body and any other path an empty data
        // object; while failing, every path answers 500.
        return new ApiStandIn.Reply(failing ? 500 : 200, uri.getPath().endsWith("_query")
                ? "{\"data\":{\"user\":{\"rest_id\":\"42\",\"auto_translate_settings\":{\"enabled\":true}}}}" : "{\"data\":{}}");
    });

    @After
    public void signOut() {
        UserSessionManager.get().getLifecycle(USER).invalidate();
    }

    /**
     * Started signed in from its intent, the checkbox shows the setting that the query answers, kept in the user's
     * preferences; unchecking it sends the change, and once taken it is logged and kept. A refused change logs and
     * keeps nothing. The languages row opens the excluded languages.
     */
    @Test
    public void theSettingLoadsAChangeIsSavedAndARefusedOneKeepsNothing() throws InterruptedException {
        UserSessionManager.get().addUser(USER);
        Application app = RuntimeEnvironment.getApplication();
        AutoTranslationSettingsActivity activity = Robolectric.buildActivity(AutoTranslationSettingsActivity.class,
                new Intent(app, AutoTranslationSettingsActivity.class)).setup().get();
        CheckBoxPreference automatic = (CheckBoxPreference) activity.findPreference("pref_automatic_translations_language");
        UserPreferences preferences = UserPreferences.forUser(USER);
        await(automatic::isChecked);
        // The false default means this passes only if the query's enabled:true was written under
        // AutoTranslationSettingsSaver.KEY.
        assertTrue(preferences.getBoolean(AutoTranslationSettingsSaver.KEY, false));
        // calls.toString() is the failure message, so a mismatch shows every recorded call.
        assertTrue(calls.toString(), calls.get(0).startsWith("POST /graphql/auto_translate_settings_query")
                && calls.get(0).contains("\"rest_id\":\"42\""));

        // Position 0 is the checkbox row; the click turns it from checked to unchecked and sends
        // the put.
        click(activity, 0);
        // The true default means only a stored false ends the wait.
        await(() -> !preferences.getBoolean(AutoTranslationSettingsSaver.KEY, true));
        assertTrue(calls.toString(), calls.get(1).startsWith("POST /graphql/auto_translate_settings_put")
                && calls.get(1).contains("\"enabled\":false"));
        assertEquals(List.of("off"), events());

        failing = true;
        click(activity, 0);
        // Waits for the third call and for the dispatcher's pending operations to drain, so the
        // refused reply has been handled; one more idle then runs what it posted to the main
        // thread.
        await(() -> calls.size() == 3 && RequestDispatcher.getInstance().getRequestHandle().getPendingOperations().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal the checkbox is back to checked, the preference keeps the earlier
        // false, and no second event is logged.
        assertTrue(automatic.isChecked());
        assertFalse(preferences.getBoolean(AutoTranslationSettingsSaver.KEY, true));
        assertEquals(List.of("off"), events());

        // Position 1 is the languages row, which must start the excluded languages screen.
        click(activity, 1);
        assertEquals(AutoTranslationExcludeLanguagesSettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the row at position of the screen's list. */
    private static void click(AutoTranslationSettingsActivity activity, int position) {
        ListView list = activity.getListView();
        // No view is passed; the item id is taken from the list's adapter for that position.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /** The actions of the automatic translation switch's events logged so far. */
    private static List<String> events() {
        // Keeps the text after the last colon of each matching message, so a message ending in
        // :off yields off.
        return ShadowLog.getLogsForTag("Scribe").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("translations_setting:auto_translate_enabled"))
                .map(msg -> msg.substring(msg.lastIndexOf(':') + 1)).collect(Collectors.toList());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 25 ms apart, idling the main looper each time, and returns either
        // once the condition holds or after about 5 seconds, leaving the check to the assertions
        // that follow.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
