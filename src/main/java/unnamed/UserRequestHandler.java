/*
 * Fetches a single user's data for the identifier given at construction. createRequest builds the
 * UserRequest, and extractResult returns the response data or throws an IllegalStateException that
 * describes the errors.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.util.user.UserIdentifier;
import kotlin.jvm.internal.Intrinsics;

public final class UserRequestHandler extends RequestDataSource {
	@NeverNull
	public final UserIdentifier userIdentifier;

	public UserRequestHandler(@NeverNull UserIdentifier userIdentifier) {
		super(0);
		Intrinsics.checkNotNullParameter(userIdentifier, "userIdentifier");
		this.userIdentifier = userIdentifier;
	}

	@Override
	public final ApiRequest createRequest(Object args) {
		// The args must be a non-null NoValue; they add nothing to the request.
		Intrinsics.checkNotNullParameter((NoValue) args, "args");
		return new UserRequest(this.userIdentifier);
	}

	@Override
	public final Object extractResult(ApiRequest apiRequest) {
		ApiRequest request = (UserRequest) apiRequest;
		Intrinsics.checkNotNullParameter(request, "request");
		ApiResult result = request.getResult();
		UserResponse response = (UserResponse) result.data;
		// Any non-null data is returned as is, even if errors are also present.
		if (response != null) {
			return response;
		}
		TwitterErrors twitterErrors = (TwitterErrors) result.errors;
		// When the result carries no errors, a single ResponseError is built from the HTTP status
		// code so that the exception message still has content.
		if (twitterErrors == null) {
			twitterErrors = new TwitterErrors(ListFactory.listOf(new ResponseError(result.statusCode)));
		}
		// Failure is always reported as an IllegalStateException whose message is the errors'
		// string form.
		throw new IllegalStateException(twitterErrors.toString());
	}
}
