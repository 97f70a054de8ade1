package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

/**
 * Static utilities relating to {@link UserIdentifier} instances.
 */
public final class UserIdentifierHelper {
    /**
     * Both lookups read the user manager (its current user, all its users) with no extra checks or caching.
     */
    public static UserIdentifier getUser(UserManager userManager) {
        return userManager.getCurrentUser();
    }

    public static List<UserIdentifier> getUsers(UserManager userManager) {
        return userManager.getAllUsers();
    }
}
