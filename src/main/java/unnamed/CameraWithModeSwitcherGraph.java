/*
 * Merges the mode-switcher view object graph with shared graph, provider and binding interfaces
 * into one interface that declares nothing of its own.
 */
package unnamed;

import com.twitter.camera.configuration.withmodeswitcher.CameraWithModeSwitcherViewObjectGraph;

public interface CameraWithModeSwitcherGraph
        extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph,
        ComposeDependencyI, BadgeGraph, ActionGraph, CameraWithModeSwitcherViewObjectGraph,
        ViewStateProvider, RendererProvider, CameraModeSelector, CoroutineBindings {
}
