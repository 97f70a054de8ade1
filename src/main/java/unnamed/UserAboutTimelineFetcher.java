/*
 * Timeline request that fetches a user's about timeline through a named GraphQL query. It sends
 * the user id as the rest_id variable and reads the timeline at a fixed nested result path.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class UserAboutTimelineFetcher extends BaseTimelineRequest {
    public UserAboutTimelineFetcher(
            Context context,
            UserIdentifier userIdentifier,
            UserIdentifier userIdentifier2,
            int i,
            CursorProvider cursorProvider,
            DatabaseHelper2 databaseHelper2
    ) {
        // Passes the fixed value 5 and a null in place of two base arguments, together with the
        // default request params; callers supply the rest.
        super(
                context,
                userIdentifier,
                userIdentifier2,
                5,
                i,
                cursorProvider,
                null,
                RequestParams.DEFAULT,
                databaseHelper2
        );
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public boolean isInFlight() {
        // States 1 and 2 both count as in flight, and every other state does not.
        int g1 = getRequestState();
        return g1 == 2 || g1 == 1;
    }

    @Override
    protected GraphQlQuery2 buildRequest() {
        return new GraphQlQuery2.GraphQlTimelineInfoBuilder()
                .setQueryName("user_about_timeline_query")
                .setResultPath("user_result", "result", "timeline_response", "timeline")
                .addVariable("rest_id", String.valueOf(userId)).build();
    }
}
