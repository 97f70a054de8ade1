/*
 * Base request that changes one email notification setting of a user; a subclass supplies only the
 * body. The constructor stores the setting name and tags the inherited spec builder with an owner
 * built from fixed labels plus that name. createHttpRequest POSTs the subclass body to a path
 * built from the user id and the setting name, and a response is parsed as NoValue.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.util.user.UserIdentifier;

public abstract class EmailNotificationSettingsRequest extends ApiRequest<NoValue> {

    @Nonnull
    public final String settingName;

    public EmailNotificationSettingsRequest(@Nonnull UserIdentifier identifier,
                                            @Nonnull String settingName) {
        super(0, identifier);
        this.settingName = settingName;

        final OwnerInfo ownerInfo = RequestOwner.Factory.of("app", "twitter_service",
                "email_notification_settings", settingName);
        final RequestSpec.Builder requestOwnerBuilder = (RequestSpec.Builder) super.getSpecBuilder();
        requestOwnerBuilder.owner.ownerInfo = ownerInfo;
    }

    @Nonnull
    @Override
    public final HttpRequest createHttpRequest() {
        // buildRequestBody runs again on every createHttpRequest call; the body is not cached.
        final RequestBody content = this.buildRequestBody();
        // For user id 42 and setting name "digest", the path is
        // /1.1/strato/column/User/42/notifications/digest.
        final String urlEndpoint = "/1.1/strato/column/User/" + super.userIdentifier.getId() + "/notifications/" + settingName;
        final HttpRequest.Builder<?, RequestBody> builder = new HttpRequest.Builder();
        builder.method = HttpOperation.Method.POST;
        final String basePath = "/";
        builder.setPath(urlEndpoint, basePath);
        builder.body = content;
        return builder.build();
    }

    @Nonnull
    @Override
    public final ResponseParser<NoValue, TwitterErrors> createResponseParser() {
        return ResponseParsers.noValue();
    }

    @Nonnull
    public abstract RequestBody buildRequestBody();

}
