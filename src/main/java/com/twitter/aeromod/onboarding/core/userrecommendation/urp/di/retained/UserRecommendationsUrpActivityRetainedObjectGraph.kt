/*
 * Retained object graph for the user-recommendations activity whose module builds a Graph with
 * display mode 0, layout 0, and dock and drawer disabled.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.urp.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface UserRecommendationsUrpActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {
  interface UserRecommendationsUrpModule {
    fun provideActivityOptions(): Graph {
      return Graph.Builder().setDisplayMode(0).setDockEnabled(false).setDrawerEnabled(false).setLayout(0).build()
    }

  }

}
