package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class BlockedUserPredicate implements Predicate2 {
    public final Provider6 provider;

    public BlockedUserPredicate(Provider6 provider6) {
        this.provider = provider6;
    }

    @Override // unnamed.Predicate2
    public Predicate2 copy() {
        return ViewHelper.copy(this);
    }

    @Override // unnamed.Predicate2
    public final boolean apply(Object obj) {
        // Input that is not a UserIdentifier throws ClassCastException; UserGraphScopeFactory
        // decides validity using the provider.
        return UserGraphScopeFactory.isValidUser(this.provider, (UserIdentifier) obj);
    }
}
