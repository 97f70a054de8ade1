/*
 * Timeline request that reports it must not use the cache and carries its own GraphQL query
 * settings.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class TimelineVariant extends BaseTimelineRequest {
    private final GraphQlQuery2 settings;

    public TimelineVariant(Context context, UserIdentifier currentUser, int requestType, CursorProvider cursor, String requestId, RequestParams params, DatabaseHelper2 databaseHelper2, GraphQlQuery2 settings) {
        // The current user fills both user arguments, and 26 is passed as a fixed base-class
        // argument.
        super(
            context,
            currentUser,
            currentUser,
            26,
            requestType,
            cursor,
            requestId,
            params,
            databaseHelper2
        );
        this.settings = settings;
    }

    @Override
    public boolean shouldUseCache() {
        return false;
    }

    @Override
    public boolean isRefreshRequest() {
        // Request types 1 and 2 count as refreshes; any other type, e.g. 0, does not.
        int type = this.getRequestType();
        return type == 1 || type == 2;
    }

    @Override
    protected GraphQlQuery2 getSettings() {
        return settings;
    }
}
