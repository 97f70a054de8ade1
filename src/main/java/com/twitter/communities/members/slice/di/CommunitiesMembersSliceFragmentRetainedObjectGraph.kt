/*
 * Decodes the args from the IntentArgs extras, which are read directly rather than through its
 * intent. The !! makes a null decode fail at once with a NullPointerException.
 */
package com.twitter.communities.members.slice.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

/**
 * A retained object graph that provides [CommunitiesMembersSliceContentViewArgs].
 */
@Suppress("unused")
@GraphAnnotation
interface CommunitiesMembersSliceFragmentRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsProviders {
        fun provideArgs(retainedArguments: IntentArgs): CommunitiesMembersSliceContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.extras,
                CommunitiesMembersSliceContentViewArgs::class.java
            )!!
    }
}
