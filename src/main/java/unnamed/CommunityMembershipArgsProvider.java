package unnamed;

import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs;

public final class CommunityMembershipArgsProvider implements Provider3<CommunityMembershipSettingsContentViewArgs> {
	public CommunityMembershipArgsProvider() {
	}

	/**
	 * Delegates to CommunityMembershipSettingsArgsProvider.provide and passes the result through
	 * ProviderUtils3.nonNull before casting.
	 */
	public static CommunityMembershipSettingsContentViewArgs provide(IntentArgs2 intentArgs) {
		return (CommunityMembershipSettingsContentViewArgs)ProviderUtils3.nonNull(CommunityMembershipSettingsArgsProvider.provide((IntentArgs2)intentArgs));
	}
}
