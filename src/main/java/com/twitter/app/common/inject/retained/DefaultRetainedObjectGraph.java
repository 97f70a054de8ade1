/*
 * Declares the default retained graph, adding nothing to RetainedObjectGraph.
 */
package com.twitter.app.common.inject.retained;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DefaultRetainedObjectGraph extends RetainedObjectGraph {
}
