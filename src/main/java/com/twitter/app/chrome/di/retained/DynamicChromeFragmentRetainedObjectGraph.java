package com.twitter.app.chrome.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.ObjectGraph;

/**
 * Retained graph for the dynamic chrome fragment; it declares no bindings of its own.
 */
@ObjectGraph
public interface DynamicChromeFragmentRetainedObjectGraph extends RetainedObjectGraph {
}
