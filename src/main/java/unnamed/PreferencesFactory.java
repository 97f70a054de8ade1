package unnamed;

import dagger.internal.Preconditions;

public final class PreferencesFactory implements qag<Preferences> {
    /**
     * Gets preferences from the module and returns them through Preconditions.checkNotNullFromProvides.
     */
    public static Preferences provide(PreferenceProvider preferenceProvider) {
        return Preconditions.checkNotNullFromProvides(PreferencesModule.providePreferences(preferenceProvider));
    }
}
