/*
 * Retained-scope wiring that recovers the sign-up screen arguments from the launching intent's
 * extras.
 */
package com.twitter.feature.subscriptions.signup.implementation.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs

import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface SubscriptionsSignUpRetainedObjectGraph : RetainedObjectGraph {
    interface SubscriptionsSignUpRetainedModule {
        fun provideContentViewArgs(
            retainedArguments: IntentArgs2
        ): SubscriptionsSignUpContentViewArgs {
            // This requires the intent to carry encoded SubscriptionsSignUpContentViewArgs, such
            // as the ones the deep link builds. If decoding returns null, the !! throws
            // NullPointerException.
            return ArgsDecoder.decode(retainedArguments.intent.extras, SubscriptionsSignUpContentViewArgs::class.java)!!
        }
    }
}
