/*
 * An empty view object graph for the communities detail About fragment that adds nothing beyond
 * BaseCommunitiesViewObjectGraph.
 */
package com.twitter.communities.detail.di.view

import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunitiesDetailAboutFragmentViewObjectGraph : BaseCommunitiesViewObjectGraph
