/*
 * Declares the retained-scope graph for the host reconnect screen. Its one binding turns the
 * retained intent extras into RoomHostReconnectFragmentArgs.
 */
package com.twitter.rooms.ui.core.hostreconnect.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.rooms.subsystem.api.args.RoomHostReconnectFragmentArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface RoomHostReconnectRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsBindings {

        /**
         * Decodes the extras into the args class. If decodeArgs returns null, the !! throws a
         * NullPointerException when the binding is resolved, so consumers never receive null args.
         */
        fun provideFragmentArgs(retainedArguments: IntentArgs): RoomHostReconnectFragmentArgs =
            ArgsDecoder.decodeArgs(retainedArguments.extras, RoomHostReconnectFragmentArgs::class.java)!!
    }
}
