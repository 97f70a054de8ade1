/*
 * Runs real requests through RequestDispatcher against the ApiStandIn rule. The rule records each
 * call's method and path and answers with HTTP 200 and an empty data object. One test checks that
 * a logged nudge action goes out as exactly one request. The other checks what execute and
 * executeForResult return and what a registered listener hears. await polls the shared state while
 * driving the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.twitter.async.http.HttpRequestResultException;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests run in the background by the app's request dispatcher, against an API stand-in on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {
    /**
     * Copy-on-write, since the rule's handler adds from request threads while the test thread
     * reads and removes.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        calls.add(method + " " + uri);
        return new ApiStandIn.Reply(200, "{\"data\":{}}");
    });

    @Test
    public void aLoggedNudgeActionIsSentInTheBackground() {
        NudgeLogger.INSTANCE.logAction(UserIdentifier.fromId(7), "n1", RecordNudgeActionRequest.NudgeActionType.DismissNudge);
        await(() -> calls.contains("POST /graphql/record_nudge_action"));
        calls.remove("POST /graphql/ad_free_article_domains"); // the app's start fetches the ad-free domains
        assertEquals(List.of("POST /graphql/record_nudge_action"), calls);
    }

    @Test
    public void theDispatcherHandsBackTheFinishedRequestAndTellsItsListeners() {
        RecordNudgeActionRequest request = new RecordNudgeActionRequest(UserIdentifier.fromId(7), "n2",
                RecordNudgeActionRequest.NudgeActionType.DismissNudge);
        List<String> events = new CopyOnWriteArrayList<>();
        // Filters by identity, because the shared dispatcher's listeners can hear other requests
        // too, such as the n3 one below, and those must add no events.
        MediaResponse2.Listener<RecordNudgeActionRequest> listener = new MediaResponse2.Listener<RecordNudgeActionRequest>() {
            @Override
            public void onStart(Operation operation) {
                if (operation == request) {
                    events.add("start");
                }
            }

            @Override
            public void onComplete(RecordNudgeActionRequest finished) {
                if (finished == request) {
                    events.add("finish " + finished.getResponse().statusCode);
                }
            }
        };
        RequestDispatcher dispatcher = RequestDispatcher.getInstance();
        dispatcher.addListener(listener);
        TestObserver<RecordNudgeActionRequest> finished = dispatcher.execute(request).test();
        // The answer carries no result, so asking for the result fails with the request's outcome.
        TestObserver<ConstantFunction> result = dispatcher.executeForResult(new RecordNudgeActionRequest(UserIdentifier.fromId(7), "n3",
                RecordNudgeActionRequest.NudgeActionType.DismissNudge)).test();
        await(() -> finished.valueCount() == 1 && result.errorCount() == 1);
        // Removed before the asserts, so the shared dispatcher keeps no listener from this test.
        dispatcher.removeListener(listener);

        assertSame(request, finished.values().get(0));
        assertTrue(request.getResponse().success);
        result.assertError(HttpRequestResultException.class);
        // Exactly start and then finish with status 200; nothing comes from n3, whose operation is
        // another object.
        assertEquals(List.of("start", "finish 200"), events);
    }

    /** Runs the main looper until the condition holds (the requests finish on background threads). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs what the main looper has queued, so results posted there arrive between
            // polls.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last idle and check after the loop, so missing the deadline fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
