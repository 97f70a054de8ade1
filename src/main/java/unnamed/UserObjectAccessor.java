/*
 * Fetches the DataSourceHolder registered for a user from the GraphRegistry singleton.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserObjectAccessor {
    public static DataSourceHolder resolveUserComponent(UserIdentifier userIdentifier) {
        return GraphRegistry.getInstance().get(userIdentifier, DataSourceHolder.class);
    }
}
