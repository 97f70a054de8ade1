package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<Preferences> {
    /**
     * Gets preferences from the module and returns them through Preconditions.checkNotNullFromProvides.
     */
    public static Preferences provide(PreferenceProvider preferenceProvider) {
        return Preconditions.checkNotNullFromProvides(PreferencesModule.providePreferences(preferenceProvider));
    }
}
