/*
 * Declares a retained graph whose one binding rebuilds typed RoomPermissionsArgs from the retained
 * arguments bundle.
 */
package com.twitter.rooms.ui.utils.permissions.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.rooms.subsystem.api.args.RoomPermissionsArgs
import unnamed.ContentViewArgsConverter
import unnamed.GraphAnnotation
import unnamed.RetainedArguments

@GraphAnnotation
interface RoomPermissionsRetainedGraph : RetainedObjectGraph {

    /**
     * If the converter returns null the `!!` throws a NullPointerException, and a result of
     * another type makes the cast throw a ClassCastException.
     */
    interface BindingDeclarations {

        // Restores the screen arguments from the retained bundle
        fun provideRoomPermissionsArgs(retainedArguments: RetainedArguments): RoomPermissionsArgs =
            ContentViewArgsConverter.fromBundle(
                retainedArguments.arguments,
                RoomPermissionsArgs::class.java
            )!! as RoomPermissionsArgs
    }
}
