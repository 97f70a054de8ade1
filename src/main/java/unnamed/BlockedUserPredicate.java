/*
 * Predicate that casts each input to UserIdentifier and tests it with
 * UserGraphScopeFactory.isValidUser against the held provider. Input of any other type throws
 * ClassCastException. Copying goes through ViewHelper.copy.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public final class BlockedUserPredicate implements Predicate2 {
    public final Provider provider;

    public BlockedUserPredicate(Provider provider6) {
        this.provider = provider6;
    }

    @Override // unnamed.Predicate2
    public Predicate2 copy() {
        return ViewHelper.copy(this);
    }

    @Override // unnamed.Predicate2
    public final boolean apply(Object obj) {
        return UserGraphScopeFactory.isValidUser(this.provider, (UserIdentifier) obj);
    }
}
