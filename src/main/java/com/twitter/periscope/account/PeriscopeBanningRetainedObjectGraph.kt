/*
 * Declares an annotated retained object graph with a nested annotated view graph, neither adding
 * members of its own.
 */
package com.twitter.periscope.account

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface PeriscopeBanningRetainedObjectGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface PeriscopeBanningViewGraph : ViewObjectGraph
}
