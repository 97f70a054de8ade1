/*
 * Fetches one user's email notification settings with a GET request and parses the reply as
 * EmailSettingsState.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Represents an operation that fetches email notification settings for the given userIdentifier.
 */
public class EmailNotificationsRequest extends UserHttpOperation<EmailSettingsState> {

    public EmailNotificationsRequest(final UserIdentifier userIdentifier) {
        super(userIdentifier);
    }

    @Override
    protected RequestConfig buildRequest() {
        // The owner's id is placed inside the path, so for owner id 42 the request targets
        // /1.1/strato/column/User/42/notifications/emailNotifications.
        return new RequestConfig.Builder<>()
                .path("/1.1/strato/column/User/" + getOwner().getId() + "/notifications/emailNotifications")
                .method(RequestSpec.Method.GET)
                .build();
    }

    @Override
    protected GraphQlEndpointConfig<EmailSettingsState, EntityList> responseType() {
        return ResponseParsers.ofType(EmailSettingsState.class);
    }
}
