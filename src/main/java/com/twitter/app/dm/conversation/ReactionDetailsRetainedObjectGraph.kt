/*
 * Empty retained graph for reaction details; it adds no bindings.
 */
package com.twitter.app.dm.conversation

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.AutoGraph

@AutoGraph
interface ReactionDetailsRetainedObjectGraph : RetainedObjectGraph
