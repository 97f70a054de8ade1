/*
 * Retained-scope wiring that turns the screen's retained intent extras into settings arguments.
 */
package com.twitter.feature.subscriptions.settings.undotweet.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation
import unnamed.IntentArgs2
import unnamed.SubscriptionsSettingsArgs
import unnamed.UndoTweetSettingsArgs

@GraphAnnotation
interface UndoTweetSettingsRetainedObjectGraph : RetainedObjectGraph {
    interface UndoTweetSettingsRetainedModule {
        fun provideUndoTweetSettingsObject(
            retainedArgs: IntentArgs2
        ): SubscriptionsSettingsArgs {
            // Consumers that ask for the general SubscriptionsSettingsArgs type receive this
            // undo-tweet variant built from the extras.
            return UndoTweetSettingsArgs(retainedArgs.extras)
        }
    }
}
