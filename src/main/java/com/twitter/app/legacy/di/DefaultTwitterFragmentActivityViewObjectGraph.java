package com.twitter.app.legacy.di;

import unnamed.GraphAnnotation;

/**
 * Default view object graph for the TwitterFragmentActivity.
 */
@GraphAnnotation
public interface DefaultTwitterFragmentActivityViewObjectGraph
        extends TwitterFragmentActivityViewObjectGraph {

}
