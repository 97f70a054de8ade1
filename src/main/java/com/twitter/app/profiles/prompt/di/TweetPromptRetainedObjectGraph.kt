/*
 * Supplies retained-scope bindings for the tweet prompt: screen arguments decoded from the intent
 * extras, and a fixed prompt configuration.
 */
package com.twitter.app.profiles.prompt.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import com.twitter.navigation.profile.TweetPromptContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.PromptConfig

@GraphAnnotation
interface TweetPromptRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface RetainedProviders {

        /**
         * The !! makes a failed decode throw NullPointerException instead of passing null on.
         */
        fun getContentViewArgs(retainedArguments: IntentArgs): TweetPromptContentViewArgs =
            ArgsDecoder.decode(
                retainedArguments.extras,
                TweetPromptContentViewArgs::class.java
            )!!

        /**
         * Builds the same configuration on every call, since it takes no input.
         */
        fun createPromptConfig(): PromptConfig =
            PromptConfig.Builder()
                ._showCornerDismiss(false)
                ._maxPromptImpressions(0)
                ._autoDismiss(false)
                .build()
    }
}
