/*
 * Combines eleven graph and dependency interfaces into one view object graph type, adding no
 * members of its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.username.di.view.EnterUsernameViewObjectGraph;

public interface ViewObjectGraph2 extends
        EmailGraph,
        ComposeDependencyB,
        EnterUsernameViewObjectGraph,
        ComposeDependencyA,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI {
}
