package com.twitter.aeromod.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.twitter.app.settings.ContentYouSeeActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import unnamed.AndroidIds;
import unnamed.ApiStandIn;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TrendsSettingsTest {
    private final List<String> saves = new CopyOnWriteArrayList<>();
    private volatile int saveStatus = 200;

    /** An API stand-in on the loopback address: the settings read (personalized, not by location), and their saves. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        boolean save = uri.getPath().equals("/2/guide/set_explore_settings.json");
        if (save) {
            saves.add(body);
        }
        return new ApiStandIn.Reply(save ? saveStatus : 200,
                save ? "{}" : "{\"places\":\"\",\"use_current_location\":false,\"use_personalized_trends\":true}");
    });

    @Before
    public void sendRequestsAsMade() {
        // The requests are sent as they are made, so each answer is in before the next change.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * The trends row of the content-you-see settings opens the trends settings, which show the explore settings
     * read and save a change, the next one on the saved settings; a save that fails shows the error and puts the switch back.
     */
    @Test
    public void trendsRowOpensTheExploreSettingsWhichSaveAChange() throws InterruptedException {
        ContentYouSeeActivity contentYouSee = Robolectric.buildActivity(ContentYouSeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentYouSeeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((PreferenceFragmentCompat) contentYouSee.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("content_you_see_trends_or_explore").performClick();
        Intent started = shadowOf(contentYouSee).getNextStartedActivity();
        assertEquals(TrendsPrefActivity.class.getName(), started.getComponent().getClassName());

        TrendsPrefActivity trends = Robolectric.buildActivity(TrendsPrefActivity.class, started).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) trends.getSupportFragmentManager()
                .findFragmentById(AndroidIds.fragmentContainer);
        TwoStatePreference location = settings.findPreference("explore_settings_location");
        TwoStatePreference personalization = settings.findPreference("explore_settings_personalization");
        waitFor(personalization::isChecked);
        assertFalse(location.isChecked());

        location.performClick();
        waitFor(() -> saves.size() == 1);
        assertTrue(saves.get(0), saves.get(0).contains("use_current_location=true")
                && saves.get(0).contains("use_personalized_trends=true"));
        assertTrue(location.isChecked());

        saveStatus = 500;
        personalization.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(trends.getString(R.string.explore_settings_error), ShadowToast.getTextOfLatestToast());
        // The second change is made on the first one's saved settings.
        assertTrue(saves.get(1), saves.get(1).contains("use_current_location=true")
                && saves.get(1).contains("use_personalized_trends=false"));
        assertTrue(personalization.isChecked());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
