package com.twitter.rooms.fragmentsheet.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.RoomFragmentArgs

@GraphAnnotation
public interface RoomFragmentSheetRetainedObjectGraph : RetainedObjectGraph {

    /**
     * Lives in the retained graph, so each call wraps the given IntentArgs' arguments in a new
     * RoomFragmentArgs.
     */
    public interface RetainedGraphModule {

        /**
         * Builds the [RoomFragmentArgs] from the retained arguments bundle.
         *
         * @param retainedArgs the retained arguments of the fragment
         */
        public fun provideFragmentSheetArgs(retainedArgs: IntentArgs): RoomFragmentArgs =
            RoomFragmentArgs(retainedArgs.arguments)
    }
}
