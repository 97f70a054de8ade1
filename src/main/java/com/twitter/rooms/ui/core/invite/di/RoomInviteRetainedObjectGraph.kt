/*
 * Declares the retained-scope graph for the room invite screen. Its binding decodes the retained
 * intent extras into RoomInviteFragmentContentViewArgs.
 */
package com.twitter.rooms.ui.core.invite.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.rooms.subsystem.api.args.RoomInviteFragmentContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface RoomInviteRetainedObjectGraph : RetainedObjectGraph {

    interface InviteRetainedBindings {

        /**
         * Mirrors the host reconnect args binding. A null result from decodeArgs makes the !!
         * throw NullPointerException instead of injecting null args.
         */
        fun provideFragmentArgs(retainedArguments: IntentArgs): RoomInviteFragmentContentViewArgs =
            ArgsDecoder.decodeArgs(retainedArguments.extras, RoomInviteFragmentContentViewArgs::class.java)!!
    }
}
