package unnamed;

public final class BooleanFactory implements Provider3<Boolean> {
    public static Boolean create(OneOffPref pref) {
        // The provided value goes through requireNonNull instead of being returned directly.
        return ProviderUtils3.requireNonNull(FocalTweetModule.provideIsEnabled(pref));
    }
}
