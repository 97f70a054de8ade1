/*
 * Predicate that casts its input to UserIdentifier and asks a UserMatcher whether it matches; any
 * other input type throws ClassCastException.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierFilter implements Predicate2 {

    public final UserMatcher delegate;

    public UserIdentifierFilter(UserMatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public Predicate2 asFilter() {
        return ViewHelper.asFilter(this);
    }

    @Override
    public final boolean apply(Object id) {
        return this.delegate.matches((UserIdentifier) id);
    }
}
