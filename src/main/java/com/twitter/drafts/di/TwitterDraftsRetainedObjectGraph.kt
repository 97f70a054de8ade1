/*
 * Declares a retained graph that adds nothing to DraftsRetainedObjectGraph.
 */
package com.twitter.drafts.di

import unnamed.GraphAnnotation

@GraphAnnotation
interface TwitterDraftsRetainedObjectGraph : DraftsRetainedObjectGraph {
}
