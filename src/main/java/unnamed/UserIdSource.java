/*
 * Yields the identifiers from UserManager.getUsers() that pass an IdentifierConverter filter built
 * around a NotificationSettingsStore. By default that store is a new PushSetting.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class UserIdSource {
    private final NotificationSettingsStore mapper;
    private final UserManager source;

    public UserIdSource(UserManager userManager) {
        this(userManager, new PushSetting());
    }

    /**
     * Package-private, so code in this package can supply a different settings store.
     */
    UserIdSource(UserManager userManager, NotificationSettingsStore notificationSettingsStore) {
        this.source = userManager;
        this.mapper = notificationSettingsStore;
    }

    public Iterable<UserIdentifier> getUserIdentifiers() {
        // Creates a new IdentifierConverter on each call, always wrapping the same store.
        return IterablesUtil.filter(this.source.getUsers(), new IdentifierConverter(this.mapper));
    }
}
