/*
 * Combines the media player's retained graph with several component and dependency interfaces into
 * one type.
 */
package unnamed;

import com.twitter.aeromod.av.di.AVMediaPlayerActivityRetainedGraph;

public interface MediaPlayerActivityGraph extends AVMediaPlayerActivityRetainedGraph, StateProvider6, GraphModule2, GraphScope, ActivityRetainedComponent, ViewHost, ComposeDependencies {}
