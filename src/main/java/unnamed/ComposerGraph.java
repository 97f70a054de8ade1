/*
 * Joins eleven graph and dependency interfaces into one type with no members of its own, so one
 * object satisfies them all.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.permissionstep.di.view.LiveSyncPermissionViewObjectGraph;

public interface ComposerGraph extends EmailGraph, ComposeDependencyB,
        LiveSyncPermissionViewObjectGraph, ComposeDependencyA, NavigationGraph2,
        ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph,
        CardGraph, ComposeDependencyI {

}
