/*
 * Declares the retained object graph for the members screen. Its nested module supplies default
 * providers for the decoded view arguments, a cache of user lists keyed by String, and an
 * analytics logger.
 */
package com.twitter.trustedfriends.feature.implementation.members.di

import android.content.Context
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.util.user.UserIdentifier
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.MemberCache
import unnamed.TrustedFriendsMembersLogger
import unnamed.TwitterUser

@GraphAnnotation
interface TrustedFriendsMembersRetainedGraph : RetainedObjectGraph {
    interface RetainedGraphModule {
        fun provideViewArgs(retainedArguments: IntentArgs): TrustedFriendsMembersContentViewArgs {
            // Decodes the retained intent extras into the view args; the !! makes a null decode
            // throw NullPointerException as soon as the args are provided.
            return ArgsDecoder.decode(retainedArguments.extras, TrustedFriendsMembersContentViewArgs::class.java)!!
        }

        fun provideMemberCache(): MemberCache<String, List<TwitterUser>> {
            // Each call builds a new cache that maps String keys to lists of users.
            return MemberCache(30)
        }

        fun provideAnalyticsLogger(context: Context, userIdentifier: UserIdentifier): TrustedFriendsMembersLogger {
            // The logger is bound to the given context and user, with a fixed page name string.
            return TrustedFriendsMembersLogger(context, userIdentifier, "trusted_friends_list_management_page")
        }
    }
}
