/*
 * Builds CommunitiesDetailAboutFragmentArgs from intent arguments. It creates a proxy of the
 * retained graph's BindingDeclarations and passes it, with those arguments, to the interface's
 * default provideArgs, returning that result unchanged.
 */
package unnamed;

import com.twitter.communities.detail.about.CommunitiesDetailAboutFragmentArgs;
import com.twitter.communities.detail.di.retained.CommunitiesDetailAboutFragmentRetainedObjectGraph;

public final class CommunitiesAboutArgsProvider {

    public static CommunitiesDetailAboutFragmentArgs provideArgs(IntentArgs2 intentArgs) {
        ProxyFactory<CommunitiesDetailAboutFragmentRetainedObjectGraph.BindingDeclarations> graphProxyFactory = ProxyFactory.createProxy(CommunitiesDetailAboutFragmentRetainedObjectGraph.BindingDeclarations.class);
        CommunitiesDetailAboutFragmentArgs args = CommunitiesDetailAboutFragmentRetainedObjectGraph.BindingDeclarations.DefaultImpls.provideArgs(graphProxyFactory, intentArgs);
        return args;
    }
}
