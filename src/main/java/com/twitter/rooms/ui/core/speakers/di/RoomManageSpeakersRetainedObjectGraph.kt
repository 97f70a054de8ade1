/*
 * Retained graph for the manage-speakers screen; its module decodes the screen's content-view args
 * from the intent extras through BundleUtils.
 */
package com.twitter.rooms.ui.core.speakers.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.rooms.subsystem.api.args.RoomManageSpeakersFragmentContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface RoomManageSpeakersRetainedObjectGraph: RetainedObjectGraph {

    /**
     * The decoded args are the only thing this module provides, so every consumer of the args
     * depends on the extras being present.
     */
    interface RetainedModule {

        /**
         * The !! throws when the extras hold no decodable args of this type.
         */
        fun provideRetainedArgs(retainedArguments: IntentArgs)
        = BundleUtils.decode(retainedArguments.extras,
            RoomManageSpeakersFragmentContentViewArgs::class.java)!!
    }
}
