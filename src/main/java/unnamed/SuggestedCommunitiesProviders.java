/*
 * Builds the suggested-communities timeline arguments from intent args through the bindings,
 * called on an object made by ProxyFactory.createProxy.
 */
package unnamed;

import com.twitter.communities.suggested.di.SuggestedCommunitiesRetainedGraph;

public final class SuggestedCommunitiesProviders {

    public static CommunitiesTimeline.Args createSuggestedCommunitiesBuilder(final IntentArgs2 args) {
        return SuggestedCommunitiesRetainedGraph.Providers.providerBindings.provideArguments(ProxyFactory.createProxy(SuggestedCommunitiesRetainedGraph.Providers.class), args);
    }
}
