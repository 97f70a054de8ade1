package unnamed;

public final class ResultProvider5 implements Provider3<UserScopedLookup<ViewModel>> {

    public static UserScopedLookup<ViewModel> provideResult(UserDatabaseManager keys) {
        // The result goes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(ModelFactory2.create(keys));
    }
}
