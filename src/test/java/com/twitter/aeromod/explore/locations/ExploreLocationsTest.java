/*
 * The tests run the locations screen against an API rule that answers by the typed prefix, and
 * record every request path in calls. RxJava errors that reach no subscriber are collected in
 * undelivered rather than thrown. Typing into the input triggers lookups off the main thread, so
 * waitFor polls a condition while draining the main looper until the result shows up. The
 * superseded-lookup test depends on the order of events: the "X" request is still waiting when
 * "Xy" is typed and fails.
 */
package com.twitter.aeromod.explore.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.twitter.navigation.settings.TrendsLocationContentViewResult;

import io.reactivex.plugins.RxJavaPlugins;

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
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiStandIn;
import unnamed.ArgsDecoder;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ExploreLocationsTest {
    /**
     * The request handler appends to this list and the test's polling reads it, so a concurrent
     * list is used.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Filled by the RxJava error handler set before each test. It must stay empty when a
     * superseded lookup is dropped.
     */
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    /** An API stand-in on the loopback address: "Par" finds Paris and the countryless Worldwide, "X" answers late, "Xy" fails. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        String call = uri.toString();
        calls.add(call);
        // Holds the "X" answer back 400 ms so that "Xy" can be typed while it is still waiting.
        if (call.endsWith("prefix=X")) {
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // "prefix=Xy" does not end with "prefix=X", so the failing lookup is not delayed and
        // returns a 500 with an error body.
        boolean failed = call.endsWith("prefix=Xy");
        return new ApiStandIn.Reply(failed ? 500 : 200, failed ? "{\"errors\":[{\"code\":131,\"message\":\"Internal error\"}]}"
                : "[{\"name\":\"Paris\",\"country\":\"France\"},{\"name\":\"Worldwide\",\"country\":\"\"}]");
    });

    @Before
    public void catchUndelivered() {
        // Errors RxJava cannot deliver, for example from a subscription already disposed, come
        // here instead of going to the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(undelivered::add);
    }

    @After
    public void resetRx() {
        // Removes the handler so it does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    /**
     * The letters typed go out as the request's prefix, the locations answered fill the list (one without a
     * country too), and the one picked ends the screen as its result.
     */
    @Test
    public void typedLettersLookUpLocationsAndThePickIsTheResult() throws InterruptedException {
        ExploreLocationsActivity screen = Robolectric.buildActivity(ExploreLocationsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.explore_locations_input)).setText("Par");
        ListView list = screen.findViewById(R.id.explore_locations_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(calls.toString(), calls.stream().anyMatch(call ->
                call.startsWith("/2/guide/explore_locations_with_auto_complete.json") && call.contains("prefix=Par")));
        assertEquals("Paris", list.getAdapter().getItem(0));
        assertEquals("Worldwide", list.getAdapter().getItem(1));

        // Position 1 is Worldwide, the entry whose country is empty, so picking it checks that a
        // countryless location still makes a result.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Worldwide", ArgsDecoder.decode(shadowOf(screen).getResultIntent().getExtras(),
                TrendsLocationContentViewResult.class).getLocation());
    }

    /** A lookup that more letters supersede is dropped quietly; a failed one shows the error toast. */
    @Test
    public void supersededLookupIsDroppedAndAFailedOneShowsTheError() throws InterruptedException {
        ExploreLocationsActivity screen = Robolectric.buildActivity(ExploreLocationsActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.explore_locations_input);
        input.setText("X");
        // Waits until the "X" request has reached the server, so it is in flight and held for 400
        // ms when "Xy" replaces it.
        waitFor(() -> calls.stream().anyMatch(call -> call.endsWith("prefix=X")));
        input.setText("Xy");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // 600 ms is longer than the 400 ms hold, so the late "X" answer has arrived by now. It
        // must neither replace the error toast nor raise an undelivered error.
        Thread.sleep(600);
        assertEquals(screen.getString(R.string.explore_locations_error), ShadowToast.getTextOfLatestToast());
        assertTrue(undelivered.toString(), undelivered.isEmpty());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 polls 25 ms apart, about five seconds. Running out does not fail here, and
        // the assertions that follow report it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Results are posted to the main looper, which only runs when it is idled by hand.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
