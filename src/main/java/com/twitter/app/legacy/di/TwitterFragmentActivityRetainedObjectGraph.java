package com.twitter.app.legacy.di;

import unnamed.FragmentActivityHelper;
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
    FragmentActivityHelper getFragmentActivityHelper();
}
