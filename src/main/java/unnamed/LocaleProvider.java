package unnamed;

import java.util.Locale;
import dagger.internal.Preconditions;

public final class LocaleProvider implements Provider2<Locale> {

	/**
	 * The locale comes from LocaleModule on every call and goes through
	 * Preconditions.checkNotNull.
	 */
	public static Locale provideLocale() {
		return Preconditions.checkNotNull(LocaleModule.getLocale());
	}
}
