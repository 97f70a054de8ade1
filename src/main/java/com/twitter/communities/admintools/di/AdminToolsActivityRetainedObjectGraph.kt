/*
 * Builds the retained graph's AdminToolsContentViewArgs by reading them out of the extras of the
 * intent held in IntentArgs2, so later code can ask for the args directly.
 */
package com.twitter.communities.admintools.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.AdminToolsContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface AdminToolsActivityRetainedObjectGraph : RetainedObjectGraph {
    interface RetainedArgsModule {
        /**
         * The !! makes a missing or unreadable bundle fail at once with a NullPointerException
         * instead of passing null on.
         */
        fun getContentViewArgs(retainedArguments: IntentArgs2): AdminToolsContentViewArgs {
            return BundleUtils.fromBundle(
                retainedArguments.intent.extras,
                AdminToolsContentViewArgs::class.java,
            )!!
        }
    }
}
