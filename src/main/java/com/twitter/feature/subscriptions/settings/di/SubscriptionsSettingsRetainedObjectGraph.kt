/*
 * Supplies SubscriptionsGlobalSettingsContentViewArgs to the settings screen by decoding them from
 * the retained intent's extras.
 */
package com.twitter.feature.subscriptions.settings.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface SubscriptionsSettingsRetainedObjectGraph : RetainedObjectGraph {

    interface SettingsRetainedModule {
        fun provideRetainedArgs(retainedArguments: IntentArgs): SubscriptionsGlobalSettingsContentViewArgs {
            // The !! turns a null decode result into a NullPointerException, so this provision
            // requires those args in the intent.
            return ArgsDecoder.decode(
                retainedArguments.intent.extras,
                SubscriptionsGlobalSettingsContentViewArgs::class.java
            )!!
        }
    }
}
