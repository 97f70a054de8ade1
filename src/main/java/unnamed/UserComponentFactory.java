/*
 * Resolves the BaseUserComponent for a user by asking UserDatabaseManager for that user's
 * BaseUserComponentProvider; userLookup wraps this in a lookup that repeats the resolution on
 * every call.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserComponentFactory {
    public static UserScopedLookup<BaseUserComponent> userLookup(UserDatabaseManager databaseManager) {
        return userIdentifier -> getComponent(databaseManager, userIdentifier);
    }

    public static BaseUserComponent getComponent(UserDatabaseManager databaseManager, UserIdentifier userIdentifier) {
        BaseUserComponentProvider componentProvider = databaseManager.createInstance(userIdentifier, BaseUserComponentProvider.class);
        return componentProvider.getBaseUserComponent();
    }
}
