/*
 * Supplies the app icon settings screen's content view args by decoding them from the retained
 * intent's extras.
 */
package com.twitter.feature.subscriptions.settings.appicon.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.navigation.subscriptions.AppIconSettingActivityContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface AppIconSettingsRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgsModule {
        fun provideActivityArgs(
            retainedArguments: IntentArgs
        ): AppIconSettingActivityContentViewArgs {
            // The non-null assertion turns a null decode result into a NullPointerException when
            // the args are provided.
            return ArgsDecoder.decode(
                retainedArguments.intent.extras,
                AppIconSettingActivityContentViewArgs::class.java
            )!!
        }
    }
}
