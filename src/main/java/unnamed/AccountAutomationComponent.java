/*
 * Combines eleven interfaces into one component type with no members of its own, so any
 * implementation must satisfy every binding those interfaces declare.
 */
package unnamed;

import com.twitter.app.settings.accounttaxonomy.di.AccountAutomationRetainedGraph;

public interface AccountAutomationComponent extends
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI,
        BadgeGraph,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        AccountAutomationRetainedGraph.AccountAutomationViewGraph,
        CoroutineBindings {}
