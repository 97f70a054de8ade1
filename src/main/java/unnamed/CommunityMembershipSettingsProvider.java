/*
 * Static provider for an async result handler that takes
 * CommunityMembershipSettingsContentViewArgs and yields
 * CommunityMembershipSettingsContentViewResult. CommunityMembershipSettingsHandlerFactory builds
 * it from the given navigator, and a null from that factory throws NullPointerException instead of
 * being returned.
 */
package unnamed;

import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs;
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewResult;
import dagger.internal.Preconditions;

public final class CommunityMembershipSettingsProvider implements Provider3<AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult>> {
    public static AsyncResultHandler<CommunityMembershipSettingsContentViewArgs, CommunityMembershipSettingsContentViewResult> provideMembershipSettings(
            Navigator<?> appNavigator) {
        // Builds the membership settings handler from the app navigator and passes it through
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(CommunityMembershipSettingsHandlerFactory.create(appNavigator));
    }
}
