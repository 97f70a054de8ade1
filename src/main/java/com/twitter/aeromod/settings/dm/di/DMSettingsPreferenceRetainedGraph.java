/*
 * Declares no members of its own: an annotated retained object graph type with a nested annotated
 * view graph type, each only extending its base graph interface.
 */
package com.twitter.aeromod.settings.dm.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DMSettingsPreferenceRetainedGraph extends RetainedObjectGraph {
    @GraphAnnotation
    interface DMSettingsPreferenceViewGraph extends ViewObjectGraph {
    }
}
