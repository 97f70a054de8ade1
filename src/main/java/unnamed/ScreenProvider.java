/*
 * Supplies the TwitterUser returned by UserScopedProvider.provideStore for the given user info,
 * after a Preconditions2.checkNotNull pass.
 */
package unnamed;

import javax.inject.Provider;

public final class ScreenProvider
	implements Provider<TwitterUser> {

	public static TwitterUser provide(UserInfo userInfo) {
		TwitterUser tweet3;

		tweet3 = Preconditions2.checkNotNull(UserScopedProvider.provideStore(userInfo));
		return tweet3;
	}
}
