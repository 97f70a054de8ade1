/*
 * Static accessors that reach the retained module's bindings without a real module instance. Each
 * method creates a proxy of the module interface through ProxyFactory and passes it, with the
 * arguments, to a static bindings method. getTimeline builds timeline arguments from screen intent
 * arguments and an owner, and getRetainedTimeline wraps the intent arguments into a bundle.
 */
package unnamed;

import com.twitter.aeromod.search.implementation.results.di.SearchResultsTimelineRetainedGraph;
import com.twitter.util.user.UserIdentifier;

public final class SearchResultsTimelineProvider {

    public static TimelineArgs getTimeline(
            IntentArgs2 screenIntentArgs,
            UserIdentifier owner
    ) {
        SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule proxy =
                ProxyFactory.<SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule>createProxy(SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule.class);

        return SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule.SearchResultsTimelineRetainedBindings.createTimelineArgs(
                proxy, screenIntentArgs, owner);
    }


    /**
     * A new proxy is created on every call; nothing is cached between the two methods or across
     * calls.
     */
    public static ArgumentsBundle getRetainedTimeline(
            IntentArgs2 screenIntentArgs
    ) {
        SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule proxy =
                ProxyFactory.<SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule>createProxy(SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule.class);

        return SearchResultsTimelineRetainedGraph.SearchResultsTimelineRetainedModule.SearchResultsTimelineRetainedBindings.wrapArgumentsBundle(
                proxy, screenIntentArgs);
    }

}
