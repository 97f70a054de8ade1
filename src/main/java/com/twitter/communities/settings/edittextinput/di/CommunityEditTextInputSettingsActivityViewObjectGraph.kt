/*
 * Supplies the view-scope config for the edit-text-input settings screen. The config is built by
 * create from the activity, the content view args and the text input hints factory. The args are
 * the same type that the retained graph parses from intent extras.
 */
package com.twitter.communities.settings.edittextinput.di

import android.app.Activity
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs
import unnamed.CommunityEditTextInputSettingsConfig
import unnamed.CommunityTextInputHints
import unnamed.GraphAnnotation

@GraphAnnotation
interface CommunityEditTextInputSettingsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface ViewModule {
        fun provideCommunityEditTextInput(
            contentViewArgs: CommunityEditTextInputSettingsContentViewArgs,
            activity: Activity,
            hintBoxConfigFactory: CommunityTextInputHints
        ): CommunityEditTextInputSettingsConfig =
            CommunityEditTextInputSettingsConfig.create(
                activity,
                contentViewArgs,
                hintBoxConfigFactory
            )
    }
}
