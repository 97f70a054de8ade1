package com.twitter.aeromod.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.twitter.navigation.settings.TrendsLocationContentViewArgs;
import com.twitter.navigation.settings.TrendsLocationContentViewResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ApiStandIn;
import unnamed.ArgsDecoder;
import unnamed.ErrorReporter;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TrendsLocationsTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** An API stand-in on the loopback address: "Par" finds Paris and the countryless Worldwide, "Xy" fails, no prefix finds none. */
    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        String call = uri.toString();
        calls.add(call);
        // Only a call ending in prefix=Xy fails, with a 500 status and an error body. A call
        // containing prefix=Par gets two locations, and any other call gets an empty array.
        boolean failed = call.endsWith("prefix=Xy");
        return new ApiStandIn.Reply(failed ? 500 : 200, failed ? "{\"errors\":[{\"code\":131,\"message\":\"Internal error\"}]}"
                : call.contains("prefix=Par") ? "[{\"name\":\"Paris\",\"country\":\"France\"},{\"name\":\"Worldwide\",\"country\":\"\"}]" : "[]");
    });

    /**
     * Started by its arguments, the letters typed go out as the locations request's prefix and the locations answered
     * fill the list; a failed lookup is reported and leaves the list as it was; the pick is the screen's result.
     */
    @Test
    public void typedLettersLookUpLocationsAndThePickIsTheResult() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(TrendsLocationsActivity.class, ActivityArgsIntentFactory.get()
                .createIntent(RuntimeEnvironment.getApplication(), TrendsLocationContentViewArgs.INSTANCE)).setup().get();
        EditText input = screen.findViewById(R.id.suggestion_view);
        ListView list = screen.findViewById(R.id.suggestion_list_view);
        input.setText("Par");
        await(() -> list.getCount() == 2);
        assertTrue(calls.toString(), calls.stream().anyMatch(call ->
                call.startsWith("/2/guide/explore_locations_with_auto_complete.json") && call.endsWith("prefix=Par")));
        // A row joins the name and country with a comma. Worldwide's empty country leaves just the
        // name, as the next check shows.
        assertEquals("Paris, France", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Worldwide", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        // This is the count taken before typing "Xy". Waiting for it to grow shows that the failed
        // lookup was reported, since the list count alone stays at 2 either way.
        long failures = failures();
        input.setText("Xy");
        await(() -> failures() > failures);
        assertEquals(2, list.getCount());

        // Position 1 is Worldwide, so the decoded result must name "Worldwide" and not Paris.
        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Worldwide", ArgsDecoder.decode(shadowOf(screen).getResultIntent().getExtras(),
                TrendsLocationContentViewResult.class).getLocation());
    }

    /** The failed lookups reported so far. */
    private static long failures() {
        // A report counts when its throwable's string form contains "[500". String.valueOf turns a
        // missing throwable into "null", which never matches.
        return ErrorReporter.getInstance().getReports().stream().filter(report ->
                String.valueOf(report.getThrowable()).contains("[500")).count();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 rounds 25 ms apart, about five seconds, idling the main looper each
        // round so posted updates reach the views. The assert after the loop fails if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
