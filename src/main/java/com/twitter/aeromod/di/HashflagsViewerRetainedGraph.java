/*
 * Declares an empty annotated retained graph on the fragment-activity retained base, with an empty
 * nested annotated view graph on the matching view base.
 */
package com.twitter.aeromod.di;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface HashflagsViewerRetainedGraph extends TwitterFragmentActivityRetainedObjectGraph {

    @GraphAnnotation
    interface HashflagsViewerViewGraph extends TwitterFragmentActivityViewObjectGraph {
    }
}
