/*
 * Joins the live sync permission request view graph with the shared dependency interfaces into one
 * type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.permissionstep.di.LiveSyncPermissionRequestViewGraph;

public interface LiveSyncPermissionComponent
        extends LiveSyncPermissionRequestViewGraph, ComposeDependencyA, ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph, ComposeDependencyI {
}
