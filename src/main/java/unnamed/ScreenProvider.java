package unnamed;

public final class ScreenProvider
	implements Provider2<Tweet3> {

	public static Tweet3 provide(UserInfo userInfo) {
		Tweet3 tweet3;

		tweet3 = Preconditions2.checkNotNull(UserScopedProvider.provideStore(userInfo));
		return tweet3;
	}
}
