/*
 * Declares an annotated graph that adds nothing beyond BaseCommunitiesViewObjectGraph.
 */
package com.twitter.communities.members.slice.di

import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunitiesMembersSliceTabsBceObjectSubgraph : BaseCommunitiesViewObjectGraph
