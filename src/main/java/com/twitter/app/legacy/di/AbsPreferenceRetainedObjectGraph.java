package com.twitter.app.legacy.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the AbsPreferenceActivity.
 */
@GraphAnnotation
public interface AbsPreferenceRetainedObjectGraph extends RetainedObjectGraph {

}
