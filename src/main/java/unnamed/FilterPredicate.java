/*
 * Predicate whose test is chosen by variant. Variant 0 matches a string against a StringMatcher
 * target, 1 checks that a KeyedEntry's key equals a string target, and any other value matches a
 * UserIdentifier against a UserMatcher target.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class FilterPredicate implements ItemPredicate {
    public final int variant;
    public final Object target;

    public FilterPredicate(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean apply(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return ((StringMatcher) target).matches((String) obj);
            case 1:
                return ((KeyedEntry) obj).key.equals((String) target);
            default:
                return ((UserMatcher) target).matches((UserIdentifier) obj);
        }
    }
}
