/*
 * Passes the user identity stream to ContentStateModule and returns its content state holder with
 * no null check.
 */
package unnamed;

public final class FeatureProvider2 {

	public static ContentStateHolder provide(UserIdentityStream userIdentityStream) {
		return ContentStateModule.provideContentState(userIdentityStream);
	}
}
