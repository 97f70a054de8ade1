/*
 * Static providers for three per-user objects. Each calls createInstance(identifier,
 * DmDataSource.class) on the database manager and then one getter on the result. The factory
 * methods wrap those providers in lambdas keyed by user identifier, so the lookup happens when the
 * lambda is called. userIdentifierSubject returns a new PublishSubject on each call.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class UserScopedProviders {
    public static DisplayNameResolver provideNotificationSettings(UserDatabaseManager userDatabaseManager,
                                                                  UserIdentifier identifier) {
        return userDatabaseManager.createInstance(identifier, DmDataSource.class).getInboxQuery();
    }

    public static ShareSuggestionDataSource provideTimelineStore(UserDatabaseManager userDatabaseManager,
                                                                 UserIdentifier identifier) {
        return userDatabaseManager.createInstance(identifier, DmDataSource.class).getPermissionChecker();
    }

    public static UserSettings provideUserState(UserDatabaseManager userDatabaseManager,
                                                UserIdentifier identifier) {
        return userDatabaseManager.createInstance(identifier, DmDataSource.class).getConversationSettings();
    }

    public static UserScopedLookup<DisplayNameResolver> notificationSettingsFactory(
            UserDatabaseManager userDatabaseManager) {
        // The lambda captures only the manager, the user is supplied on each lookup, and nothing
        // is cached here.
        return identifier -> provideNotificationSettings(userDatabaseManager, identifier);
    }

    public static UserScopedLookup<ShareSuggestionDataSource> timelineStoreFactory(
            UserDatabaseManager userDatabaseManager) {
        return identifier -> provideTimelineStore(userDatabaseManager, identifier);
    }

    public static UserScopedLookup<UserSettings> userStateFactory(UserDatabaseManager userDatabaseManager) {
        return identifier -> provideUserState(userDatabaseManager, identifier);
    }

    public static Subject<UserIdentifier> userIdentifierSubject() {
        // Returns a fresh subject on each call, so components that must see the same events have
        // to share one returned instance.
        return PublishSubject.create();
    }
}
