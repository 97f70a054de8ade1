/*
 * Holds a dependency, a user and a tag, and hands both get and close to static DisposableProviders
 * helpers: get passes the three stored values, and close passes this object.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserScopedProvider3 implements DisposableProvider {
  public final Transformer2 dependency;
  public final UserIdentifier userId;
  public final String tag;

  public UserScopedProvider3(Transformer2 dependency, UserIdentifier userId, String tag) {
    this.dependency = dependency;
    this.userId = userId;
    this.tag = tag;
  }

  @Override
  public void close() {
    DisposableProviders.a(this);
  }

  @Override
  public final Object get() {
    return DisposableProviders.b(dependency, userId, tag);
  }
}
