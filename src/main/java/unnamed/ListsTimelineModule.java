/*
 * Builds the retained arguments for the lists timeline graph by wrapping the given intent
 * arguments with a proxy of that graph's arguments factory.
 */
package unnamed;

import com.twitter.channels.tabbed.di.retained.ListsTimelineRetainedGraph;

public final class ListsTimelineModule {

    public static PagedTabArgs provideListsTimelineGraph(IntentArgs2 listsArgs) {
        return ListsTimelineRetainedGraph.RetainedArgumentsFactory.RetainedArgumentsWrapper
                .wrapRetainedArguments(
                        ProxyFactory.createProxy(ListsTimelineRetainedGraph.RetainedArgumentsFactory.class),
                        listsArgs);
    }
}
