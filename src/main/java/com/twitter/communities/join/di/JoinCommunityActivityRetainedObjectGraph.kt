/*
 * Supplies the join-agreement content view args to the retained graph by decoding them from the
 * launching intent's extras.
 */
package com.twitter.communities.join.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.JoinCommunityAgreementContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface JoinCommunityActivityRetainedObjectGraph : RetainedObjectGraph {

    interface ArgsBindings {

        fun provideContentViewArgs(retainedArguments: IntentArgs): JoinCommunityAgreementContentViewArgs {
            // If decode returns null, the !! throws NullPointerException rather than passing null
            // on.
            return BundleUtils.decode(
                retainedArguments.intent.extras,
                JoinCommunityAgreementContentViewArgs::class.java
            )!!
        }
    }
}
