/*
 * Builds the bottom sheet's argument object from the intent extras for the retained graph.
 */
package com.twitter.communities.bottomsheet.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.CommunitiesBottomSheetArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunitiesBottomFragmentSheetRetainedObjectGraph : RetainedObjectGraph {

    interface ArgsModule {

        fun provideSheet(arguments: IntentArgs): CommunitiesBottomSheetArgs {
            // No null check happens here; the extras go to the constructor as they are.
            return CommunitiesBottomSheetArgs(arguments.extras)
        }
    }
}
