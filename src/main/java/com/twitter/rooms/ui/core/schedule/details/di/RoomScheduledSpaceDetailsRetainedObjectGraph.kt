/*
 * Supplies the scheduled-space details screen's content view args, read from the retained intent
 * extras.
 */
package com.twitter.rooms.ui.core.schedule.details.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceDetailsFragmentContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface RoomScheduledSpaceDetailsRetainedObjectGraph : RetainedObjectGraph {
    interface Scope2 {
        fun provideContentViewArgs(
            retainedArguments: IntentArgs2
        ): RoomScheduledSpaceDetailsFragmentContentViewArgs {
            // The !! throws NullPointerException when no args of this class can be read, so a
            // missing value fails here rather than reaching consumers as null.
            return BundleUtils.readContentViewArgs(
                retainedArguments.extras,
                RoomScheduledSpaceDetailsFragmentContentViewArgs::class.java
            )!!
        }
    }
}
