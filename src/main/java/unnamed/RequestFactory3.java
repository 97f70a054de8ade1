/*
 * Captures a user identifier, a mode and a timestamp once. create then builds a UsersLookupRequest
 * for each array of user IDs it is given, passing the same three stored values every time.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class RequestFactory3 {
    UserIdentifier userIdentifier;
    private final int mode;
    private final long timestamp;


    public RequestFactory3(UserIdentifier userIdentifier, int mode, long timestamp) {
        this.userIdentifier = userIdentifier;
        this.mode=mode;
        this.timestamp=timestamp;
    }

    public UsersLookupRequest create(long[] userIds) {
        return new UsersLookupRequest(this.userIdentifier, userIds, this.mode, this.timestamp);
    }
}
