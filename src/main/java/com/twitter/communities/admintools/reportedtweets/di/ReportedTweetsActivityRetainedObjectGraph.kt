/*
 * Supplies the reported-tweets screen's content view arguments to the retained graph by decoding
 * them from the intent extras, failing when decoding yields nothing.
 */
package com.twitter.communities.admintools.reportedtweets.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface ReportedTweetsActivityRetainedObjectGraph : RetainedObjectGraph {

    interface ArgsModule {
        fun provideContentViewArgs(
            retainedArguments: IntentArgs,
        ): ReportedTweetsContentViewArgs {
            // A null decode result throws IllegalArgumentException, so the graph cannot be built
            // without these arguments.
            return ArgsDecoder.decode(retainedArguments.extras, ReportedTweetsContentViewArgs::class.java)
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }
}
