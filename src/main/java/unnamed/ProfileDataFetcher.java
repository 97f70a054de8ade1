/*
 * A request that, when executed, updates a per-user database helper from the stored timeline item,
 * then flushes the URI notifications collected during that update and returns an empty response.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ProfileDataFetcher extends Request3 {
    private final Context appContext;
    private final TimelineItem6 requestContext;
    private final DatabaseHelper2 dataGraph;

    public ProfileDataFetcher(Context context, UserIdentifier userIdentifier, TimelineItem6 requestContext) {
        // Uses the helper that DatabaseHelper2.forUser gives for the same user.
        this(context, userIdentifier, requestContext, DatabaseHelper2.forUser(userIdentifier));
    }

    public ProfileDataFetcher(Context context, UserIdentifier userIdentifier, TimelineItem6 timelineItem, DatabaseHelper2 dataGraph) {
        super(userIdentifier);
        appContext = context;
        requestContext = timelineItem;
        this.dataGraph = dataGraph;
    }

    @Override
    public ApiResponse<ConstantFunction, ConstantFunction> performRequest() {
        UriNotifier notifier = createNotifier(appContext);
        dataGraph.updateFromRequest(requestContext, notifier);
        // Flushing after the update sends the change notifications once the writes are done.
        notifier.flushNotifications();
        return ApiResponse.empty();
    }

    @Override
    public Object execute() throws InterruptedException {
        return performRequest();
    }
}
