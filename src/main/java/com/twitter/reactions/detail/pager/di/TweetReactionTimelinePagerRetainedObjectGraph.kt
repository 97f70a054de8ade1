/*
 * Supplies the pager's arguments to the retained graph by decoding them from the extras of the
 * retained arguments.
 */
package com.twitter.reactions.detail.pager.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.subsystem.reactions.TweetReactionTimelinePagerActivityContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.RetainedArguments

@GraphAnnotation
interface TweetReactionTimelinePagerRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedDefaults {
        fun provideArguments(
            retainedArguments: RetainedArguments
        ): TweetReactionTimelinePagerActivityContentViewArgs {
            // If decode returns null, the !! throws a NullPointerException during injection.
            // Anything that receives these arguments, such as the view model reading tweetId,
            // therefore always gets a non-null value.
            return ArgsDecoder.decode(
                retainedArguments.extras,
                TweetReactionTimelinePagerActivityContentViewArgs::class.java
            )!!
        }
    }
}
