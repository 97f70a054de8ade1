/*
 * Merges the URL interpreter retained graph with several scope, module and view-host interfaces
 * into one type.
 */
package unnamed;

import com.twitter.deeplink.implementation.di.retained.UrlInterpreterRetainedObjectGraph;

public interface DeepLinkGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent, UrlInterpreterRetainedObjectGraph, ViewHost, ComposeDependencies {
}
