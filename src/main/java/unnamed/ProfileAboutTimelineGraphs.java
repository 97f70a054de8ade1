/*
 * Passes IntentArgs2 to the retained graph's provideAboutTimelineArgs along with a ProxyFactory
 * proxy of AboutTimelineBindings, and returns the resulting AboutTimelineArgs.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileAboutTimelineRetainedGraph;

public final class ProfileAboutTimelineGraphs {
    public static AboutTimelineArgs provideAboutTimelineGraph(IntentArgs2 args) {
        return ProfileAboutTimelineRetainedGraph.AboutTimelineBindings.AboutTimelineProvides.provideAboutTimelineArgs(ProxyFactory.createProxy(ProfileAboutTimelineRetainedGraph.AboutTimelineBindings.class), args);
    }
}
