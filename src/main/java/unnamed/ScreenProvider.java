package unnamed;

public final class ScreenProvider
	implements Provider2<TwitterUser> {

	public static TwitterUser provide(UserInfo userInfo) {
		TwitterUser tweet3;

		tweet3 = Preconditions2.checkNotNull(UserScopedProvider.provideStore(userInfo));
		return tweet3;
	}
}
