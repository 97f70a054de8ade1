/*
 * Returns the settings store SettingsModule builds from the given provider;
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProvider3 implements Provider<SettingsStore> {

	public static SettingsStore provideSettings(final Provider4<SettingsStore> settings) {
		return Preconditions.checkNotNull(SettingsModule.provideSettings(settings));
	}


}
