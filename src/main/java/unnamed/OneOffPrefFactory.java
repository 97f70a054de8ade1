package unnamed;

public final class OneOffPrefFactory implements Provider3<OneOffPref> {
    /**
     * Builds the pref through OneOffPrefModule; checkNotNull rejects a null result.
     */
    public static OneOffPref create() {
        return ProviderUtils3.checkNotNull(OneOffPrefModule.provideOneOffPref());
    }
}
