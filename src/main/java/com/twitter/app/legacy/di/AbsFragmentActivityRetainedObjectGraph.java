package com.twitter.app.legacy.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for AbsFragmentActivity.
 */
@GraphAnnotation
public interface AbsFragmentActivityRetainedObjectGraph extends RetainedObjectGraph {

}
