/*
 * Pairs a user identifier with a scope name and implements LineReader by delegating each method to
 * static LineReaders helpers.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserScopedValue implements LineReader {

  public final UserIdentifier userIdentifier;
  public final String scopeName;

  public UserScopedValue(UserIdentifier userIdentifier, String scopeName) {
    this.userIdentifier = userIdentifier;
    this.scopeName = scopeName;
  }

  @Override
  public void close() {
    LineReaders.close(this);
  }

  @Override
  public final Object get() {
    // Unlike the other methods, get passes the two fields rather than this to the lookup.
    return LineReaders.get(this.userIdentifier, this.scopeName);
  }

  @Override
  public String readLine() {
    return LineReaders.readLine(this);
  }

  @Override
  public boolean matchesAny(String value, String... values) {
    return LineReaders.matchesAny(this, value, values);
  }

  @Override
  public boolean hasNext() {
    return LineReaders.hasNext(this);
  }
}
