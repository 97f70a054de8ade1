package com.twitter.app.legacy.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Object graph for the AbsFragmentActivity objects that are used during the creation
 * of a view.
 */
@GraphAnnotation
public interface AbsFragmentActivityViewObjectGraph extends ViewObjectGraph {

}
