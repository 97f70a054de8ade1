/*
 * Combines the landing page's view object graph with several shared graph and provider interfaces
 * into one type that declares no members of its own.
 */
package unnamed;

import com.twitter.aeromod.verification.landingpage.di.VerificationLandingPageRetainedObjectGraph;

public interface VerificationLandingPageComponent extends VerificationLandingPageRetainedObjectGraph.VerificationLandingPageViewObjectGraph,
        ActivityLauncherGraph, PermissionGraph, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider,
        ActionGraph, CardGraph, ComposeGraph {
}
