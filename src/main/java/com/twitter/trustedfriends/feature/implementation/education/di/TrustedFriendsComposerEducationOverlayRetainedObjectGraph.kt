/*
 * Retained graph for the composer education overlay that exposes the overlay arguments read from
 * the retained intent extras.
 */
package com.twitter.trustedfriends.feature.implementation.education.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.trustedfriends.TrustedFriendsNewUserEducationOverlayArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface TrustedFriendsComposerEducationOverlayRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedProviders {

        fun provideArgs(retainedArguments: IntentArgs): TrustedFriendsNewUserEducationOverlayArgs {
            return BundleUtils.readArgs(
                retainedArguments.extras,
                TrustedFriendsNewUserEducationOverlayArgs::class.java
            )!!
        }
    }
}
