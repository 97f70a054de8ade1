/*
 * Supplies the community rules content view args by passing a ProxyFactory proxy of the retained
 * args module class, plus the intent args, to that module's provider.
 */
package unnamed;

import com.twitter.communities.rules.di.CommunityRulesActivityRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunityRulesContentViewArgs;

public final class CommunityRulesArgsProvider {
    public static CommunityRulesContentViewArgs provideArgs(IntentArgs2 intentArgs) {
        return CommunityRulesActivityRetainedObjectGraph.RetainedArgsModule.RetainedArgsProvider.provideContentViewArgs(ProxyFactory.createProxy(CommunityRulesActivityRetainedObjectGraph.RetainedArgsModule.class), intentArgs);
    }
}
