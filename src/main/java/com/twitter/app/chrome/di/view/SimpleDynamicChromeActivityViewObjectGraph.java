/*
 * Declares the view-scope graph for the simple dynamic chrome activity. It adds nothing to the
 * fragment-activity view graph.
 */
package com.twitter.app.chrome.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface SimpleDynamicChromeActivityViewObjectGraph extends
        TwitterFragmentActivityViewObjectGraph {
}
