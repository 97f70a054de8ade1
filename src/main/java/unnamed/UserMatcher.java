package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * A test of a user by their identifier (UserIdentifierFilter and FilterPredicate hand it theirs).
 */
public interface UserMatcher {
    boolean matches(UserIdentifier user);
}
