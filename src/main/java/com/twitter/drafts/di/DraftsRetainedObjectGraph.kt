package com.twitter.drafts.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.drafts.api.DraftsContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

/**
 * Retained graph for the drafts screen; its bindings read the content view args from the retained
 * intent extras.
 */
@GraphAnnotation
interface DraftsRetainedObjectGraph : RetainedObjectGraph {

    interface Bindings {

        // Reads the content view args from the retained arguments, falling back to the defaults.
        fun provideContentViewArgs(retainedArguments: IntentArgs): DraftsContentViewArgs =
            BundleUtils.getOrDefault(
                retainedArguments.extras,
                DraftsContentViewArgs::class.java,
                DraftsContentViewArgs()
            )
    }
}
