/*
 * Provider that builds the per-user MessageSendController lookup from the database manager.
 * Dagger's checkNotNull throws if that lookup is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MessageSendControllerLookupProvider implements Provider3<UserScopedLookup<MessageSendController>> {

  public static UserScopedLookup<MessageSendController> provide(
      UserDatabaseManager databaseManagerProvider) {
    return Preconditions.checkNotNull(MessageSendControllers.createLookup(databaseManagerProvider));
  }
}
