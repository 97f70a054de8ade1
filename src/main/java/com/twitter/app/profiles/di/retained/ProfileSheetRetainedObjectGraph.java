/*
 * Declares an annotated retained graph adding no accessors to RetainedObjectGraph.
 */
package com.twitter.app.profiles.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ProfileSheetRetainedObjectGraph extends RetainedObjectGraph {
}
