package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Factory for obtaining user object graph instances.
 */
public final class UserObjectGraphs {

    /**
     * Returns the User ObjectGraph instance for a given user id.
     */
    public static UserObjectGraph2 forUser(UserIdentifier userId) {
        // Lookup is keyed by both the user and the UserObjectGraph2 class.
        return GraphRegistry.getInstance().getGraph(userId, UserObjectGraph2.class);
    }
}
