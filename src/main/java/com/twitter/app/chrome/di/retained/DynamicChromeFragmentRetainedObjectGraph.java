/*
 * Declares the retained-scope graph for the dynamic chrome fragment, with no members beyond
 * RetainedObjectGraph.
 */
package com.twitter.app.chrome.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface DynamicChromeFragmentRetainedObjectGraph extends RetainedObjectGraph {
}
