/*
 * Static provider for the community home args. A null from CommunitiesDetailProviders makes
 * Preconditions.checkNotNull throw instead of returning.
 */
package unnamed;

import com.twitter.communities.detail.home.CommunitiesDetailHomeFragmentArgs;
import dagger.internal.Preconditions;

public final class CommunitiesHomeProvider
        implements Provider3<CommunitiesDetailHomeFragment.CommunityHomeArgs> {

    /**
     * Wraps CommunitiesDetailProviders.createRetainedGraph with Preconditions.checkNotNull;
     * both args are passed through unchanged.
     */
    public static CommunitiesDetailHomeFragment.CommunityHomeArgs provideHomePresenter(
            CommunitiesDetailHomeFragmentArgs args, IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(CommunitiesDetailProviders.createRetainedGraph(args, intentArgs));
    }
}
