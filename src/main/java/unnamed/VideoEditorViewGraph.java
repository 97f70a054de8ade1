/*
 * Combines many dependency graph interfaces into a single view-level graph for the video editor
 * activity.
 */
package unnamed;

import com.twitter.videoeditor.di.VideoEditorActivityViewObjectGraph;

public interface VideoEditorViewGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, CoroutineBindings, VideoEditorActivityViewObjectGraph { }
