package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Static provider that passes the module's holder through Preconditions.checkNotNullFromProvides.
 */
public final class AuthSettingsHolderFactory implements Factory<AuthSettingsHolder> {
	public static AuthSettingsHolder provide() {
		return Preconditions.<AuthSettingsHolder>checkNotNullFromProvides(AuthSettingsModule.authSettingsHolder());
	}
}
