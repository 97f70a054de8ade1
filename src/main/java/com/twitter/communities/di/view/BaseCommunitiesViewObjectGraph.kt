package com.twitter.communities.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation

/** View graph for community related view objects. */
@GraphAnnotation
interface BaseCommunitiesViewObjectGraph : ViewObjectGraph
