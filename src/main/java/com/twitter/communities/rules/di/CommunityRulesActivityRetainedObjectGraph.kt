/*
 * Retained graph for the rules activity; its module rebuilds the content view args from the extras
 * of the launching intent.
 */
package com.twitter.communities.rules.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityRulesContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunityRulesActivityRetainedObjectGraph : RetainedObjectGraph {
    interface RetainedArgsModule {
        /**
         * The !! throws a NullPointerException if the decoder returns null, so graph creation
         * fails instead of yielding null args.
         */
        fun provideContentViewArgs(
            retainedArguments: IntentArgs
        ): CommunityRulesContentViewArgs =
            ArgsDecoder.decode(retainedArguments.intent.extras, CommunityRulesContentViewArgs::class.java)!!
    }
}
