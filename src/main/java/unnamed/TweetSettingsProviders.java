/*
 * Two static providers: one decorates a settings view delegate with the given graph, the other
 * gets the view graph node from the Bindings companion.
 */
package unnamed;

import com.twitter.notifications.settings.di.TweetSettingsActivityRetainedObjectGraph;

/**
 * Provides the view graph for Tweet settings
 */
public final class TweetSettingsProviders {

    public static ItemHost provideFromGraph(ContentViewDecorator2 graph, TweetSettingsViewDelegate delegate) {
        return graph.decorate(delegate);
    }

    public static ViewGraphNode provideViewGraph() {
        // Hands the companion a ProxyFactory proxy of the Bindings interface.
        return TweetSettingsActivityRetainedObjectGraph
                .TweetSettingsActivityViewObjectGraph.Bindings.Companion
                .provideViewGraphNode(ProxyFactory.createProxy(TweetSettingsActivityRetainedObjectGraph.TweetSettingsActivityViewObjectGraph.Bindings.class));
    }
}
