/*
 * Joins seven parent interfaces into one graph type that declares no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.YourAccountRootCompatRetainedGraph;

public interface AccountRootCompatGraph
    extends StateProviderGraph, NoGraphModule, GraphScope, RetainedComponent,
    YourAccountRootCompatRetainedGraph, ViewHostGraph, ComposeDependencyGraph { }
