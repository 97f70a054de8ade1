/*
 * Provides the community settings screen's content view arguments, read from the extras of the
 * retained intent arguments.
 */
package com.twitter.communities.settings.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunitySettingsContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
internal interface CommunitySettingsActivityRetainedObjectGraph : RetainedObjectGraph {

    interface Providers {

        fun provideContentViewArgs(
            retainedArguments: IntentArgs<*>
        ): CommunitySettingsContentViewArgs {
            // The !! throws a NullPointerException when the extras hold no readable
            // CommunitySettingsContentViewArgs, so the launching intent must carry them.
            return BundleUtils.readContentViewArgs<CommunitySettingsContentViewArgs?>(
                retainedArguments.extras,
                CommunitySettingsContentViewArgs::class.java,
            )!!
        }
    }
}
