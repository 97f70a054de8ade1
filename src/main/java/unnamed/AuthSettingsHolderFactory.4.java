package unnamed;

import dagger.internal.Preconditions;

/**
 * Static provider that passes the module's holder through Preconditions.checkNotNullFromProvides.
 */
public final class AuthSettingsHolderFactory implements qag<AuthSettingsHolder> {
	public static AuthSettingsHolder provide() {
		return Preconditions.<AuthSettingsHolder>checkNotNullFromProvides(AuthSettingsModule.authSettingsHolder());
	}
}
