package unnamed;

/**
 * Static provider that passes the module's holder through zss.d.
 */
public final class AuthSettingsHolderFactory implements qag<AuthSettingsHolder> {
	public static AuthSettingsHolder provide() {
		return zss.<AuthSettingsHolder>d(AuthSettingsModule.authSettingsHolder());
	}
}
