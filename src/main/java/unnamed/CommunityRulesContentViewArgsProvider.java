package unnamed;

import com.twitter.communities.subsystem.api.args.CommunityRulesContentViewArgs;
import dagger.internal.Preconditions;

/**
 * Returns the args built from the intent graph, passed through Preconditions.checkNotNull.
 */
public final class CommunityRulesContentViewArgsProvider implements Provider3<CommunityRulesContentViewArgs> {
    public static CommunityRulesContentViewArgs create(IntentArgs2 intentObjectGraph) {
        return Preconditions.checkNotNull(CommunityRulesArgsProvider.provideArgs(intentObjectGraph));
    }
}
