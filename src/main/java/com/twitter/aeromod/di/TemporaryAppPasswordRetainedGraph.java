/*
 * Declares an empty annotated retained graph extending the list retained graph, with an empty
 * nested annotated view graph extending the list view graph.
 */
package com.twitter.aeromod.di;

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph;
import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TemporaryAppPasswordRetainedGraph extends TwitterListRetainedObjectGraph {

    @GraphAnnotation
    interface TemporaryAppPasswordViewGraph extends TwitterListViewObjectGraph {
    }
}
