package com.twitter.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.twitter.navigation.settings.AudioSpacesPrivacySettingsViewArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.RequestDispatcher;
import unnamed.UserSessionManager;

@RunWith(RobolectricTestRunner.class)
public class AudioSpacesPrivacySettingsTest {
    private static final UserIdentifier USER = UserIdentifier.fromId(42);
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private volatile boolean failing;

    /** An API stand-in on the loopback address: a save is taken and the settings read back (sharing off); while failing, it refuses. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, sent) -> {
        if (uri.getPath().matches(".*(listening|account/settings).*")) {
            calls.add(method + " " + uri + " " + sent);
        }
        return new ApiStandIn.Reply(failing ? 500 : 200, uri.getPath().startsWith("/graphql/") ? "{\"data\":{}}"
                : "{\"share_listening_data_with_followers\":false}");
    });

    @After
    public void signOut() {
        UserSessionManager.get().getLifecycle(USER).invalidate();
    }

    /**
     * Started signed in from its arguments, the screen shows the share-listening switch (its feature switch on by
     * default) and hides the history row (off); a change is saved with its value and the settings are then read back,
     * and the switch shows what they say. A save that fails reads nothing back, and the switch keeps the change.
     */
    @Test
    public void aChangeIsSavedAndTheSettingsReadBackShowAndAFailedSaveReadsNothing() throws InterruptedException {
        UserSessionManager.get().addUser(USER);
        AudioSpacesPrivacySettingsActivity activity = Robolectric.buildActivity(AudioSpacesPrivacySettingsActivity.class,
                ActivityArgsIntentFactory.get().createIntent(RuntimeEnvironment.getApplication(),
                        AudioSpacesPrivacySettingsViewArgs.INSTANCE)).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TwoStatePreference share = settings.findPreference("pref_audiospaces_share_listening_data");
        assertTrue(share.isVisible() && !share.isChecked());
        assertFalse(settings.findPreference("pref_audiospaces_history_management").isVisible());

        share.performClick();
        await(() -> calls.size() == 2 && !share.isChecked());
        assertFalse(share.isChecked());
        assertTrue(calls.toString(), calls.get(0).startsWith("POST /graphql/user_sharing_listening_data_with_followers_settings_update")
                && calls.get(0).contains("\"share_listening_data_with_followers\":true"));
        assertTrue(calls.toString(), calls.get(1).startsWith("GET /1.1/account/settings.json"));

        failing = true;
        share.performClick();
        await(() -> calls.size() == 3 && RequestDispatcher.getInstance().getRequestHandle().getPendingOperations().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.get(2).contains("\"share_listening_data_with_followers\":true"));
        assertEquals(calls.toString(), 3, calls.size());
        assertTrue(share.isChecked());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
