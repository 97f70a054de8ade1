/*
 * Rebuilds the bottom sheet's fragment args from retained intent args, using the args object
 * stored in their extras or a default one.
 */
package com.twitter.narrowcast.bottomsheet.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.narrowcast.feature.api.NarrowcastBottomSheetFragmentArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface NarrowcastBottomSheetRetainedObjectGraph : RetainedObjectGraph {
    interface RetainedArgsScope {
        // Reads the fragment args from the retained arguments, falling back to the defaults.
        fun fromRetainedArguments(
            retainedArguments: IntentArgs
        ): NarrowcastBottomSheetFragmentArgs {
            // The default has no selected audience and the current user's identifier, from the
            // args class's own defaults.
            val defaultArgs = NarrowcastBottomSheetFragmentArgs()
            // The lookup is keyed by the args class. The default object is built before this call
            // even when stored args exist.
            return BundleUtils.getOrDefault(
                retainedArguments.extras,
                NarrowcastBottomSheetFragmentArgs::class.java,
                defaultArgs
            )
        }
    }
}
