/*
 * Supplies the membership settings screen's content view args by decoding them from the retained
 * intent extras; the !! assertion throws if decoding yields null, so the screen cannot start
 * without those extras.
 */
package com.twitter.communities.settings.membership.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityMembershipSettingsContentViewArgs
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface CommunityMembershipSettingsActivityRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedArgs {
        fun provideContentViewArgs(retainedArguments: IntentArgs2): CommunityMembershipSettingsContentViewArgs {
            return ArgsDecoder.decode(
                retainedArguments.extras,
                CommunityMembershipSettingsContentViewArgs::class.java
            )!!
        }
    }
}
