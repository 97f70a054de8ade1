/*
 * Abstract request that passes every constructor argument straight to BaseItemRequest and always
 * reports itself as a GraphQL request.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public abstract class BaseTimelineRequest extends BaseItemRequest {

    protected BaseTimelineRequest(final Context context, final UserIdentifier requestOwnerId,
                                  final UserIdentifier resourceOwnerId, final int requestType,
                                  final int requestMethod, final CursorProvider cursorProvider,
                                  final String language, final ItemScribeMode itemScribeMode,
                                  final DatabaseHelper dbHelper) {
        super(context, requestOwnerId, resourceOwnerId, requestType, requestMethod,
            cursorProvider, language, itemScribeMode, dbHelper);
    }

    /**
     * Final, so subclasses cannot override it; any call hits a debug assertion failure and then
     * returns null.
     */
    @Deprecated
    @Override
    protected final GraphQlRequest createGraphQlRequest() {
        DebugAssertions.fail("Should be only used as a GraphQL request");
        return null;
    }

    @Override
    public final boolean isGraphQlRequest() {
        return true;
    }
}
