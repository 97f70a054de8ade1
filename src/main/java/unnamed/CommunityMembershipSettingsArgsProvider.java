/*
 * Supplies the membership settings content view arguments by handing a RetainedArgs proxy from
 * ProxyFactory.createProxy, together with the intent arguments, to the companion's
 * provideContentViewArgs and returning its result as is.
 */
package unnamed;

import com.twitter.communities.settings.membership.di.CommunityMembershipSettingsActivityRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs;

public final class CommunityMembershipSettingsArgsProvider {
    public static CommunityMembershipSettingsContentViewArgs provide(IntentArgs2 intentArgs2) {
        return CommunityMembershipSettingsActivityRetainedObjectGraph.RetainedArgs.Companion.provideContentViewArgs(
                ProxyFactory.createProxy(CommunityMembershipSettingsActivityRetainedObjectGraph.RetainedArgs.class), intentArgs2);
    }
}
