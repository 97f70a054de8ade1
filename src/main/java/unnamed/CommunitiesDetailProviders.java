/*
 * Static bridges to the community home graph's default binding implementations, each called on a
 * generated proxy of the graph's declarations interface.
 */
package unnamed;

import com.twitter.communities.detail.di.retained.CommunitiesDetailHomeRetainedGraph;
import com.twitter.communities.detail.home.CommunitiesDetailHomeFragmentArgs;

// 社群主页详情参数
public final class CommunitiesDetailProviders {

    /**
     * Derives the home fragment arguments from the intent arguments alone.
     */
    public static CommunitiesDetailHomeFragmentArgs getFragmentArgs(IntentArgs2 args) {
        return CommunitiesDetailHomeRetainedGraph.BindingDeclarations.DefaultImpls.provideFragmentArgs(ProxyFactory.createProxy(CommunitiesDetailHomeRetainedGraph.BindingDeclarations.class), args);
    }

    /**
     * Takes fragment arguments, such as those from getFragmentArgs, together with the same intent
     * arguments and builds the community home arguments from both.
     */
    public static CommunitiesDetailHomeFragment.CommunityHomeArgs createRetainedGraph(CommunitiesDetailHomeFragmentArgs commContParams, IntentArgs2 args) {
        return CommunitiesDetailHomeRetainedGraph.BindingDeclarations.DefaultImpls.provideCommunityHomeArgs(ProxyFactory.createProxy(CommunitiesDetailHomeRetainedGraph.BindingDeclarations.class), commContParams, args);
    }
}
