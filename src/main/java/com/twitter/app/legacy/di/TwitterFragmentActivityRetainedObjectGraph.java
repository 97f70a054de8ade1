package com.twitter.app.legacy.di;

import unnamed.Graph;
import unnamed.GraphAnnotation;

/**
 * The retained object graph base for TwitterFragmentActivity.
 */
@GraphAnnotation
public interface TwitterFragmentActivityRetainedObjectGraph
        extends AbsFragmentActivityRetainedObjectGraph {

    /**
     * Declared in the retained graph, not the view graph derived from this base.
     */
    Graph getFragmentActivityHelper();
}
