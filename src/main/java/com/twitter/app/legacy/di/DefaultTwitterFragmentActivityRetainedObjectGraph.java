package com.twitter.app.legacy.di;

import unnamed.GraphAnnotation;

/**
 * Default retained object graph for the TwitterFragmentActivity.
 */
@GraphAnnotation
public interface DefaultTwitterFragmentActivityRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {

}
