/*
 * Filters the current-user stream down to undefined identifiers or ones matching the requested
 * identifier, and maps each kept value through ConstantFunction.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Filters for streams of user identifiers.
 */
public final class UserIdentifierFilters {

    public static io.reactivex.Observable filterDefined(
            final UserDataRepository userRepository,
            final UserIdentifier identifier) {
        return userRepository.getCurrentUser()
                .filter(validIdentifier -> isUnsetOrMatches(identifier, validIdentifier))
                .map(ConstantFunction.asMapper());
    }

    public static boolean isUnsetOrMatches(UserIdentifier identifier, UserIdentifier validIdentifier) throws Exception {
        // An undefined identifier always passes, while a defined one passes only when it equals
        // the requested identifier.
        return !validIdentifier.isDefined()
                || validIdentifier.equals(identifier);
    }
}
