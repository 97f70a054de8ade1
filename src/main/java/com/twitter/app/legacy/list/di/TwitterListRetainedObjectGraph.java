package com.twitter.app.legacy.list.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Object graph for retained Twitter list dependencies.
 */
@GraphAnnotation
public interface TwitterListRetainedObjectGraph extends RetainedObjectGraph {
}
