/*
 * Combines the profile view's dependency-graph interfaces into one component type and adds no
 * members of its own.
 */
package unnamed;

import com.twitter.creator.impl.profile.di.ProfileViewObjectGraph;

public interface ProfileViewComponent extends
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        ProfileViewObjectGraph {
}
