/*
 * Turns a user identifier into a verification-info request and converts the finished request into
 * its result. On success, the value is returned cast to UserVerificationInfo. On failure, an
 * IllegalStateException is thrown whose message is the string form of the error set.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.model.core.entity.verification.UserVerificationInfo;
import com.twitter.util.user.UserIdentifier;
import kotlin.jvm.internal.Intrinsics;

public final class UserVerificationInfoFetcher extends RequestDataSource {
    public UserVerificationInfoFetcher() {
        super(0);
    }

    @Override
    public final ApiRequest createRequest(Object o1) {
        UserIdentifier args = (UserIdentifier) o1;
        Intrinsics.checkNotNullParameter(args, "args");
        return new UserVerificationInfoRequest(args);
    }

    @Override
    public final Object parseResult(ApiRequest request) {
        UserVerificationInfoRequest request2 = (UserVerificationInfoRequest) request;
        Intrinsics.checkNotNullParameter(request2, "request");
        RequestResult result = request2.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "request.result");
        if (!result.isSuccessful) {
            TwitterErrors apiErrors = (TwitterErrors) result.errors;
            // When a failed result carries no errors, a single ApiError built from the result's
            // status code is used, so the exception message still reflects the failure.
            if (apiErrors == null) {
                apiErrors = new TwitterErrors(c24.z(new ApiError(result.statusCode)));
            }
            throw new IllegalStateException(apiErrors.toString());
        } else {
            // On success, the value goes through Intrinsics.checkNotNull and is then cast to UserVerificationInfo.
            Object obj = result.value;
            Intrinsics.checkNotNull(obj);
            return (UserVerificationInfo) obj;
        }
    }
}
