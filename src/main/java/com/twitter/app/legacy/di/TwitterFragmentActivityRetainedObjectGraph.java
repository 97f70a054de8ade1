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

    interface FragmentActivityHelperModule {
        /** No options of the screen's own: the screen builds its state afresh (BaseSearchActivity.createArgs). */
        default Graph provideFragmentActivityHelper() {
            return Graph.DEFAULT;
        }
    }
}
