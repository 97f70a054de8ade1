package unnamed;

import com.twitter.communities.subsystem.api.args.CommunityRulesContentViewArgs;

/**
 * Returns the args built from the intent graph, passed through ProviderUtils3.checkNotNull.
 */
public final class CommunityRulesContentViewArgsProvider implements Provider3<CommunityRulesContentViewArgs> {
    public static CommunityRulesContentViewArgs create(IntentArgs2 intentObjectGraph) {
        return ProviderUtils3.checkNotNull(CommunityRulesArgsProvider.provideArgs(intentObjectGraph));
    }
}
