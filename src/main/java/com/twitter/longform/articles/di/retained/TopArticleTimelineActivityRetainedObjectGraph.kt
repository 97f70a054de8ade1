package com.twitter.longform.articles.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.TopArticlesIntent

/**
 *  A dependency injection module for objects retained in the [TopArticleTimelineActivity] until it
 *  is fully destroyed.
 */
@GraphAnnotation
interface TopArticleTimelineActivityRetainedObjectGraph :
    RetainedObjectGraph {
    interface RetainedModule {
        /**
         * Exposes the launch intent held by the retained arguments as a typed TopArticlesIntent
         * for retained-scope consumers.
         */
        fun provideRetainedIntent(
            retainedArguments: IntentArgs
        ): TopArticlesIntent {
            return TopArticlesIntent(retainedArguments.intent)
        }
    }
}
