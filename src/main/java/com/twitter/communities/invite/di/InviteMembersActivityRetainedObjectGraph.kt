/*
 * Decodes the invite-members content view args from the launching intent's extras, so the retained
 * graph can hand them to the screen.
 */
package com.twitter.communities.invite.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.InviteMembersContentViewArgs
import unnamed.BundleUtils
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface InviteMembersActivityRetainedObjectGraph : RetainedObjectGraph {

    interface ArgsBindings {

        fun provideContentViewArgs(retainedArguments: IntentArgs): InviteMembersContentViewArgs {
            // If decode returns null, the !! throws NullPointerException rather than passing null
            // on.
            return BundleUtils.decode(retainedArguments.intent.extras, InviteMembersContentViewArgs::class.java)!!
        }
    }
}
