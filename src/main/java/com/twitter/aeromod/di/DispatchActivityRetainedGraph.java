/*
 * Declares an annotated retained graph on the common retained base and a nested annotated view
 * graph on the common view base, both empty.
 */
package com.twitter.aeromod.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DispatchActivityRetainedGraph extends RetainedObjectGraph {

    @GraphAnnotation
    interface DispatchActivityViewGraph extends ViewObjectGraph {
    }
}
