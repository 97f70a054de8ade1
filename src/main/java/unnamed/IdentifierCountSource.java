/*
 * Contract for an Observable stream of integer counts for a given user identifier.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface IdentifierCountSource {
    io.reactivex.Observable<Integer> getCount(UserIdentifier userIdentifier);
}
