package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A generic interface to perform lookups for objects that only make sense in the context of some
 * user.
 */
interface UserScopedLookup<T> : ValueGetter<UserIdentifier, T?>
