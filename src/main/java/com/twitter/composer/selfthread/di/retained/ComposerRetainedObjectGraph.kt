/*
 * Declares the composer's retained dependency graph and the providers it supplies. The user
 * session comes from the activity args when they name a user, and the user identifier is then read
 * back from that session, so both always agree. The providers also supply a disabled default
 * config and a scribe association for tweets.
 */
package com.twitter.composer.selfthread.di.retained

import android.content.Context
import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.ComposerActivityArgs
import unnamed.Config
import unnamed.ContextInstance
import unnamed.GraphObject
import unnamed.IntentArgs
import unnamed.Session
import unnamed.TwitterScribeAssociation
import unnamed.UserManager

@GraphObject
interface ComposerRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    /**
     * Provider functions that create default implementations of objects required by this graph.
     */
    interface ComposerRetainedProviders {
        /**
         * Reading the identifier from the session keeps it tied to whichever user provideUserInfo
         * chose.
         */
        fun provideUserIdentifier(userInfo: Session): UserIdentifier =
            userInfo.userIdentifier

        /**
         * Uses the user named in the args when its identifier is defined, and otherwise falls back
         * to the current user.
         */
        fun provideUserInfo(
            args: ComposerActivityArgs,
            userManager: UserManager
        ): Session =
            if (args.userIdentifier.isDefined) {
                userManager.getUserInfo(args.userIdentifier)
            } else {
                userManager.currentUserInfo
            }

        fun provideComposerArgs(retainedArgs: IntentArgs): ComposerActivityArgs =
            ComposerActivityArgs.getComposerActivityArgs(retainedArgs.intent)

        fun provideContextInstance(context: Context): ContextInstance =
            ContextInstance.getInstance(context)

        /**
         * The default config is turned off and its count is zero.
         */
        fun provideDefaultConfig(): Config = Config.Builder().setEnabled(false).setCount(0).build()

        // 1 is the tweet association type
        fun provideTweetScribeAssociation(): TwitterScribeAssociation =
            TwitterScribeAssociation().setAssociationType(1)
    }
}
