package com.twitter.app.chrome.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.ObjectGraph;

/**
 * Retained graph for the simple dynamic chrome activity; it inherits everything unchanged.
 */
@ObjectGraph
public interface SimpleDynamicChromeActivityRetainedObjectGraph extends
        TwitterFragmentActivityRetainedObjectGraph {
}
