/*
 * Supplies the theme settings screen's content arguments to the retained graph by reading them
 * back from the extras of the intent that opened the screen.
 */
package com.twitter.communities.settings.theme.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityThemeSettingsContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunityThemeSettingsActivityRetainedObjectGraph : RetainedObjectGraph {
    interface ArgsModule {
        fun provideContentViewArgs(
            retainedArguments: IntentArgs
        ): CommunityThemeSettingsContentViewArgs {
            // The !! throws if the extras hold no readable args, so callers must launch the screen
            // with them.
            return BundleUtils.readArgs(retainedArguments.extras, CommunityThemeSettingsContentViewArgs::class.java)!!
        }
    }
}
