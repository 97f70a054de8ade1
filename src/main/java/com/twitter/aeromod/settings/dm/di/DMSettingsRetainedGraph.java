/*
 * Declares no members of its own: an annotated graph type extending the legacy fragment-activity
 * retained graph, with a nested annotated type extending the matching view graph.
 */
package com.twitter.aeromod.settings.dm.di;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DMSettingsRetainedGraph extends TwitterFragmentActivityRetainedObjectGraph {
    @GraphAnnotation
    interface DMSettingsViewGraph extends TwitterFragmentActivityViewObjectGraph { }
}
