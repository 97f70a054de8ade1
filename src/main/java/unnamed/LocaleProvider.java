package unnamed;

import java.util.Locale;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocaleProvider implements Provider<Locale> {

	/**
	 * The locale comes from LocaleModule on every call and goes through
	 * Preconditions.checkNotNull.
	 */
	public static Locale provideLocale() {
		return Preconditions.checkNotNull(LocaleModule.getLocale());
	}
}
