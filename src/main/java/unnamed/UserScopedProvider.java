package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Static providers for user-scoped objects: a session created for a user id, plus the user and the
 * settings read from that session, all through UserScopeBindings.
 */
public final class UserScopedProvider {
  public static TwitterUser provideStore(Session itemgraph) {
    return UserScopeBindings.getUser(itemgraph);
  }

  public static UserSettings provideSession(Session itemgraph) {
    return UserScopeBindings.getSettings(itemgraph);
  }

  public static Session provideScope(UserManager2 itemgraph, UserIdentifier userId) {
    return UserScopeBindings.createSession(itemgraph, userId);
  }
}
