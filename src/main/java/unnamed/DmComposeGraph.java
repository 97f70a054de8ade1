/*
 * Combines DMComposeViewObjectGraph with nine other dependency interfaces into a single graph
 * type.
 */
package unnamed;

import com.twitter.dm.composer.di.view.DMComposeViewObjectGraph;

public interface DmComposeGraph extends
    ComposeDependencyA,
    ComposeDependencyB,
    NavigationGraph2,
    ViewStateProvider,
    BadgeGraph,
    RendererProvider,
    ActionGraph,
    CardGraph,
    ComposeDependencyI,
    DMComposeViewObjectGraph {}
