/*
 * Builds the community edit-rules content view arguments from intent arguments by calling the
 * retained args module's provider, with a proxy of that module class as its receiver.
 */
package unnamed;

import com.twitter.communities.settings.rules.di.CommunityEditRulesActivityRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunityEditRulesContentViewArgs;

public final class CommunityEditRulesArgsProvider {
    public static CommunityEditRulesContentViewArgs provideCommunityEditRulesArgs(IntentArgs2 intentArgs) {
        return CommunityEditRulesActivityRetainedObjectGraph.EditRulesRetainedArgsModule.provider.provideContentViewArgs(
                ProxyFactory.createProxy(CommunityEditRulesActivityRetainedObjectGraph.EditRulesRetainedArgsModule.class), intentArgs);
    }
}
