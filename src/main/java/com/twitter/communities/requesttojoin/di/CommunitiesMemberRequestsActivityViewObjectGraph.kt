/*
 * View graph for member requests; its module builds menu callbacks that cancel the result sink on
 * navigate-up.
 */
package com.twitter.communities.requesttojoin.di

import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.ActivityMenuCallbacks
import unnamed.GraphAnnotation
import unnamed.ResultSink

@GraphAnnotation
interface CommunitiesMemberRequestsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
    interface ActivityModule {
        fun provideActivityCallbacks(
            activityFinisher: ResultSink
        ): ActivityMenuCallbacks = object : ActivityMenuCallbacks {
            override fun onNavigateUp() {
                // Keep the default up handling first, so the sink is cancelled only after it has
                // run.
                super.onNavigateUp()
                activityFinisher.cancel()
            }
        }
    }
}
