/*
 * Static entry points that call RequestsRetainedBindings.INSTANCE, passing a ProxyFactory proxy of
 * that same interface as the receiver. They produce the requests options graph and a requests
 * component built from intent arguments.
 */
package unnamed;

import com.twitter.app.dm.inbox.di.DMRequestsRetainedGraph;

public final class DMRequestsRetainedGraphs {

    public static Graph getRequestsRetainedGraph() {
        return DMRequestsRetainedGraph.RequestsRetainedBindings.INSTANCE.provideOptions(ProxyFactory.createProxy(DMRequestsRetainedGraph.RequestsRetainedBindings.class));
    }

    public static RequestsComponent createRequestsComponent(IntentArgs2 args) {
        return DMRequestsRetainedGraph.RequestsRetainedBindings.INSTANCE.provideIntentArgs(ProxyFactory.createProxy(DMRequestsRetainedGraph.RequestsRetainedBindings.class), args);
    }
}
