/*
 * Obtains FilterStateArgs from intent args by calling the DM inbox retained graph's provideArgs
 * with a ProxyFactory proxy of its bindings class.
 */
package unnamed;

import com.twitter.app.dm.inbox.di.DMInboxRetainedObjectGraph;

public final class DmInboxGraphProvider {
    public static FilterStateArgs provideInboxGraph(IntentArgs2 intentArgs) {
        return DMInboxRetainedObjectGraph.RetainedBindings.RetainedProviders.provideArgs(
                ProxyFactory.createProxy(DMInboxRetainedObjectGraph.RetainedBindings.class),
                intentArgs);
    }
}
