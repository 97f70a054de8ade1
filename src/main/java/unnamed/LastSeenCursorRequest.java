/*
 * Sends the given cursor as the "cursor" parameter in a POST to the notifications last-seen-cursor
 * endpoint for one user.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class LastSeenCursorRequest extends UserHttpOperation<ConstantFunction> {
    private final String cursor;

    public LastSeenCursorRequest(UserIdentifier userIdentifier, String cursor) {
        super(userIdentifier);
        this.cursor = cursor;
    }

    private static String lastSeenCursorPath() {
        return "/2/notifications/all/last_seen_cursor.json";
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        return new HttpEndpointBuilder().setMethod(HttpMethod.CallBuilder.POST).setPath(lastSeenCursorPath()).addParameter("cursor", this.cursor).build();
    }

    @Override
    protected GraphQlEndpointConfig<ConstantFunction, EntityList> buildResponseParser() {
        // The response goes to a generic parser created here, and this class reads no value from
        // it.
        return AbstractResponseParser.create();
    }
}
