/*
 * Supplies the scheduled-space main screen's content view args, read from the retained intent
 * extras.
 */
package com.twitter.rooms.ui.core.schedule.main.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceFragmentContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface RoomScheduledSpaceRetainedObjectGraph : RetainedObjectGraph {
    interface Scope2 {
        fun provideContentViewArgs(
            retainedArguments: IntentArgs2
        ): RoomScheduledSpaceFragmentContentViewArgs {
            // The !! throws NullPointerException when no args of this class can be read, so
            // absence fails here instead of propagating null.
            return BundleUtils.readContentViewArgs(
                retainedArguments.extras,
                RoomScheduledSpaceFragmentContentViewArgs::class.java
            )!!
        }
    }
}
