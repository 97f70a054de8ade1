/*
 * Supplies the retained-scope objects for the edit-text-input settings screen. Content view args
 * are parsed from the launching intent's extras, and the validator config is then picked by the
 * type held in those args. A new EventSubject is also supplied.
 */
package com.twitter.communities.settings.edittextinput.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs
import unnamed.BundleUtils
import unnamed.EventSubject
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.TextValidator
import unnamed.TextValidatorConfigs

@GraphAnnotation
interface CommunityEditTextInputSettingsActivityRetainedObjectGraph : RetainedObjectGraph {
    interface RetainedModule {
        /**
         * The !! throws if fromBundle returns null for these extras.
         */
        fun provideContentViewArgs(retainedArguments: IntentArgs): CommunityEditTextInputSettingsContentViewArgs =
            BundleUtils.fromBundle(
                retainedArguments.intent.extras,
                CommunityEditTextInputSettingsContentViewArgs::class.java
            )!!

        fun provideTypeConfig(
            contentViewArgs: CommunityEditTextInputSettingsContentViewArgs
        ): TextValidator.Config = TextValidatorConfigs.Factory.forType(contentViewArgs.type)

        fun provideEventSubject(): EventSubject = EventSubject()
    }
}
