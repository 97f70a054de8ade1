package unnamed;

import com.twitter.communities.detail.home.CommunitiesDetailHomeFragmentArgs;

public final class CommunitiesHomeProvider
        implements Provider3<CommunitiesDetailHomeFragment.CommunityHomeArgs> {

    /**
     * Wraps CommunitiesDetailProviders.createRetainedGraph with ProviderUtils3.requireNonNull;
     * both args are passed through unchanged.
     */
    public static CommunitiesDetailHomeFragment.CommunityHomeArgs provideHomePresenter(
            CommunitiesDetailHomeFragmentArgs args, IntentArgs2 intentArgs) {
        return ProviderUtils3.requireNonNull(CommunitiesDetailProviders.createRetainedGraph(args, intentArgs));
    }
}
