/*
 * Declares the retained-scope graph for the simple dynamic chrome activity. It adds nothing to the
 * fragment-activity retained graph.
 */
package com.twitter.app.chrome.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface SimpleDynamicChromeActivityRetainedObjectGraph extends
        TwitterFragmentActivityRetainedObjectGraph {
}
