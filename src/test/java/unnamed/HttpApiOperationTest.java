/*
 * Runs real requests against an ApiStandIn rule whose handler logs each call as method, path and
 * body and answers with the status and body the test set last. A plain request, a limiter's retry
 * and a data source's mapping are each checked through the response and that log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;

/** A request of the app against an API stand-in on the loopback address. */
public class HttpApiOperationTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * volatile makes the test thread's writes visible to whichever thread calls the handler.
     */
    private volatile int status;
    private volatile String answer;

    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        calls.add(method + " " + uri + " " + body);
        return new ApiStandIn.Reply(status, answer);
    });

    @Test
    public void aGraphQlRequestPostsItsOperationAndSucceeds() {
        status = 200;
        answer = "{\"data\":{}}";
        ApiResponse<ConstantFunction, EntityList> result = new RecordNudgeActionRequest(UserIdentifier.fromId(7), "n1",
                RecordNudgeActionRequest.NudgeActionType.DismissNudge).execute();

        assertTrue(result.success);
        assertEquals(200, result.statusCode);
        assertEquals(List.of("POST /graphql/record_nudge_action "
                + "{\"variables\":{\"nudge_id\":\"n1\",\"nudge_action_type\":\"DismissNudge\"}}"), calls);
    }

    @Test
    public void theServersErrorsFailTheRequestAfterTheOneRetryThatItsLimiterAllows() {
        status = 429;
        answer = "{\"errors\":[{\"code\":88,\"message\":\"Rate limit exceeded\"}]}";
        ScheduledSpaceSubscriberDeleteRequest request = new ScheduledSpaceSubscriberDeleteRequest("s1", UserIdentifier.fromId(7));
        ApiResponse<ConstantFunction, EntityList> result = request.execute();

        assertFalse(result.success);
        assertEquals(429, result.statusCode);
        // The error's title joins its code in brackets with its message.
        assertEquals("[88] Rate limit exceeded", result.errors.getTitle());
        // Two calls: the first attempt and the single retry; the 429 answer does not change, so
        // both fail.
        assertEquals(2, calls.size());
        // The request also keeps the response it returned, readable later through getResult.
        assertEquals(result, request.getResult());
    }

    @Test
    public void aDataSourceRunsItsRequestAndMapsTheOutcome() {
        status = 200;
        answer = "{\"data\":{}}";
        ResultMapper2 source = new ResultMapper2();
        AddToFolderParams params = new AddToFolderParams(UserIdentifier.fromId(7), "f1", "t1");
        assertTrue(source.load(params).blockingGet().isSuccess());
        assertEquals(List.of("POST /graphql/bookmark_collection_tweet_put "
                + "{\"variables\":{\"bookmark_collection_id\":\"f1\",\"tweet_id\":\"t1\"}}"), calls);

        // calls still holds the first load's entry; it is not checked after this point.
        status = 500;
        answer = "{}";
        Result8<ConstantFunction, EntityList> failed = source.load(params).blockingGet();
        assertFalse(failed.isSuccess());
        // The 500 body has no errors, so the failure's first code is expected to be the HTTP
        // status.
        assertEquals(500, EntityList.getFirstCode(failed.getError()));
    }
}
