/*
 * Creates a value of type T for a given user identifier.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface UserScopedFactory<T> {

    T create(final UserIdentifier userIdentifier);
}
