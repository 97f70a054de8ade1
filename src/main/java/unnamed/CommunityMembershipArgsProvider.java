/*
 * Supplies community membership settings content view args through a static provision built from
 * intent args and checked for null.
 */
package unnamed;

import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs;
import dagger.internal.Preconditions;

public final class CommunityMembershipArgsProvider implements Provider3<CommunityMembershipSettingsContentViewArgs> {
	public CommunityMembershipArgsProvider() {
	}

	/**
	 * Delegates to CommunityMembershipSettingsArgsProvider.provide and passes the result through
	 * Preconditions.checkNotNull before casting.
	 */
	public static CommunityMembershipSettingsContentViewArgs provide(IntentArgs2 intentArgs) {
		// Preconditions.checkNotNull throws on a null result, so this method never returns a null
		// args object.
		return (CommunityMembershipSettingsContentViewArgs)Preconditions.checkNotNull(CommunityMembershipSettingsArgsProvider.provide((IntentArgs2)intentArgs));
	}
}
