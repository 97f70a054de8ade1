/*
 * Joins many graph interfaces into one type, so a single component object supplies every
 * dependency those interfaces declare, including the safety mode preview view graph.
 */
package unnamed;

import com.twitter.app.safetymode.implementation.di.SafetyModePreviewViewObjectGraph;

public interface SafetyModePreviewComponent extends ComposeDependencyA,
                                          ComposeDependencyB, NavigationGraph2, ViewStateProvider,
                                          BadgeGraph, RendererProvider, ActionGraph, CardGraph,
                                          ComposeDependencyI, SafetyModePreviewViewObjectGraph {
}
