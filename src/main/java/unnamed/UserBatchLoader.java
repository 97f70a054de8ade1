/*
 * Request operation that turns a user identifier into a user-show request made as the logged-in
 * user. It maps the finished request's user into an optional, which is empty when no user came
 * back.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class UserBatchLoader extends RequestOperation<UserIdentifier, NullableOptional<TwitterUser>, UserShowRequest> {
    private final Context context;
    private final UserIdentifier userIdentifier;

    public UserBatchLoader(Context context, UserIdentifier userIdentifier) {
        this.context = context;
        this.userIdentifier = userIdentifier;
    }

    @Override
    protected UserShowRequest createRequest(UserIdentifier identifier) {
        return new UserShowRequest.Builder().setContext(this.context).setLoggedInUser(this.userIdentifier).setUserIdentity(identifier).build();
    }

    @Override
    protected NullableOptional<TwitterUser> toResult(UserShowRequest request) {
        return NullableOptional.ofNullable(request.resultUser);
    }
}
