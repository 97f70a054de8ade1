package unnamed;

import java.util.Locale;

public final class LocaleProvider implements Provider2<Locale> {

	/**
	 * The locale comes from LocaleModule on every call and goes through
	 * ProviderUtils.checkNotNull.
	 */
	public static Locale provideLocale() {
		return ProviderUtils.checkNotNull(LocaleModule.getLocale());
	}
}
