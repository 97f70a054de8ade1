/*
 * Allows a user id if it is the logged-out user or one the given UserManager holds. The default
 * manager comes from UserSessionManager.get().
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class LoggedInFilter {
    public static boolean isAllowedForUser(UserManager userManager, UserIdentifier userId) {
        return userId.isLoggedOutUser() || userManager.hasUser(userId);
    }

    public static UserManager createDefaultSettings() {
        return UserSessionManager.get();
    }
}
