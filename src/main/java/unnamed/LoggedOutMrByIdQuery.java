/*
 * GraphQL request owned by the logged-out user. It sends the operation "logged_out_mr_by_id" with
 * a guest id, the device language and the country code, and parses the reply as
 * LoggedOutCandidatesResponse. createOperation builds the named operation with its variables, and
 * createResponseReader supplies the parser for the reply.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.util.user.UserIdentifier;
import kotlin.jvm.internal.Intrinsics;

public final class LoggedOutMrByIdQuery extends GraphqlRequest<LoggedOutCandidatesResponse> {
    @NonNullValue
    public static final Companion Companion = new Companion();
    public final long guestId;

    public LoggedOutMrByIdQuery(long guestId) {
        super(0, UserIdentifier.LOGGED_OUT);
        UserIdentifier userIdentifier = UserIdentifier.LOGGED_OUT;
        Intrinsics.checkNotNullParameter(userIdentifier, "owner");
        this.guestId = guestId;
    }

    @Override
    @NonNullValue
    public final GraphqlOperation createOperation() {
        OperationBuilder builder = GraphqlOperations.builder("logged_out_mr_by_id");
        builder.put(this.guestId, "guest_id");
        // Language and country come from two different locale lookups, device-language and
        // current-device, so the two values can disagree.
        builder.put(LocaleUtils.getDeviceLanguageLocale().getLanguage(), "device_language");
        builder.put(LocaleUtils.getCurrentDeviceLocale().getCountry(), "country_code");
        return (GraphqlOperation) builder.build();
    }

    @Override
    @NonNullValue
    public final ResponseReader<LoggedOutCandidatesResponse, TwitterErrors> createResponseReader() {
        // The reader is given the field path viewer_v2 then get_logged_out_candidates to locate
        // the payload.
        String[] strArr = {"viewer_v2", "get_logged_out_candidates"};
        return com.twitter.api.graphql.config.GraphqlResponseReaders.Companion.create(LoggedOutCandidatesResponse.class, strArr);
    }

    public static final class Companion {
    }
}
