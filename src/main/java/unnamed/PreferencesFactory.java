package unnamed;

public final class PreferencesFactory implements qag<Preferences> {
    /**
     * Gets preferences from the module and returns them through zss.d.
     */
    public static Preferences provide(PreferenceProvider preferenceProvider) {
        return zss.d(PreferencesModule.providePreferences(preferenceProvider));
    }
}
