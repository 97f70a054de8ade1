package unnamed;

import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs;
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewResult;

public final class CommunityMembershipSettingsProvider implements Provider3<AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult>> {
    public static AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult> provideMembershipSettings(
            Navigator<?> appNavigator) {
        // Builds the membership settings handler from the app navigator and passes it through
        // ProviderUtils3.nonNull.
        return ProviderUtils3.nonNull(CommunityMembershipSettingsHandlerFactory.create(appNavigator));
    }
}
