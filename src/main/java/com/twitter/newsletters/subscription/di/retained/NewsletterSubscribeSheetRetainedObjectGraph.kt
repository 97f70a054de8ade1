/*
 * Declares the retained-scope object graph for the newsletter subscribe sheet, whose module builds
 * NewsletterSubscribeSheetArgs by wrapping the args carried in RetainedArgs.
 */
package com.twitter.newsletters.subscription.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.NewsletterSubscribeSheetArgs
import unnamed.RetainedArgs

@GraphAnnotation
interface NewsletterSubscribeSheetRetainedObjectGraph : RetainedObjectGraph {
    interface RetainedModule {
        fun provideFromRetainedArgs(retainedArgs: RetainedArgs): NewsletterSubscribeSheetArgs =
            NewsletterSubscribeSheetArgs(retainedArgs.args)
    }
}
