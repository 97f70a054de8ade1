/*
 * Supplies retained-scope values taken from the launching intent. The intent extras are decoded
 * into CommunitiesMembersContentViewArgs, and the community and moderator-focus flag are then read
 * off that decoded object, so both later providers depend on the first.
 */
package com.twitter.communities.members.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunitiesMembersContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@Suppress("unused")
@GraphAnnotation
interface CommunitiesMembersRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsProviders {
        /**
         * The !! makes a null decode result fail at once with a NullPointerException instead of
         * passing null on.
         */
        fun provideContentViewArgs(retainedArguments: IntentArgs): CommunitiesMembersContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.intent.extras,
                CommunitiesMembersContentViewArgs::class.java
            )!!

        fun provideCommunity(contentViewArgs: CommunitiesMembersContentViewArgs) =
            contentViewArgs.community

        fun shouldFocusOnModerators(contentViewArgs: CommunitiesMembersContentViewArgs) =
            contentViewArgs.focusOnModerators
    }
}
