package unnamed;

import dagger.internal.Preconditions;

public final class ResultProvider5 implements Provider3<UserScopedLookup<ViewModel>> {

    public static UserScopedLookup<ViewModel> provideResult(UserDatabaseManager keys) {
        // The result goes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(ModelFactory2.create(keys));
    }
}
