/*
 * Gets the communities detail content view arguments by creating a RetainedDefaults proxy with
 * ProxyFactory. It then calls the interface's DefaultImpls.provideArguments on that proxy with the
 * intent args.
 */
package unnamed;

import com.twitter.communities.detail.di.retained.CommunitiesDetailRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs;

public final class CommunitiesDetailArgs {

    public static CommunitiesDetailContentViewArgs getContentViewArgs(IntentArgs2 intentArgs) {
        CommunitiesDetailRetainedObjectGraph.RetainedDefaults proxy = ProxyFactory.createProxy(CommunitiesDetailRetainedObjectGraph.RetainedDefaults.class);
        return CommunitiesDetailRetainedObjectGraph.RetainedDefaults.DefaultImpls.provideArguments(proxy, intentArgs);

    }
}
