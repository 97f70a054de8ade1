package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

/**
 * Static utilities relating to {@link UserIdentifier} instances.
 */
public final class UserIdentifierHelper {
    /**
     * Both lookups delegate to UserManagerAccess with no extra checks or caching.
     */
    public static UserIdentifier getUser(UserManager userManager) {
        return UserManagerAccess.getUser(userManager);
    }

    public static List<UserIdentifier> getUsers(UserManager userManager) {
        return UserManagerAccess.getUsers(userManager);
    }
}
