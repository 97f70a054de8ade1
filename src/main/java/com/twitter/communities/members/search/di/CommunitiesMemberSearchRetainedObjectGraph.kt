/*
 * Decodes the launching intent's extras into CommunitiesMemberSearchContentViewArgs for the
 * retained scope. The !! turns a null decode result into an immediate NullPointerException rather
 * than passing null on.
 */
package com.twitter.communities.members.search.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunitiesMemberSearchContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@Suppress("unused")
@GraphAnnotation
interface CommunitiesMemberSearchRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsProviders {
        fun provideArgs(retainedArguments: IntentArgs): CommunitiesMemberSearchContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.intent.extras,
                CommunitiesMemberSearchContentViewArgs::class.java
            )!!
    }
}
