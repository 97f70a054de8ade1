package com.twitter.creator.impl.status.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.creator.impl.status.StatusContentViewArgs
import com.twitter.util.user.UserIdentifier
import unnamed.ArgsDecoder
import unnamed.GraphAnnotation
import unnamed.IntentArgs2
import unnamed.Preferences
import unnamed.SharedPreferencesStore
import unnamed.UserPreferences

@GraphAnnotation
interface StatusRetainedObjectGraph : RetainedObjectGraph {
    interface Module {
        // Falls back to default arguments when none were passed to the screen.
        fun provideArgs(retainedArguments: IntentArgs2): StatusContentViewArgs {
            // Built on every call rather than shared, so each decode receives its own fallback
            // instance.
            val defaults = StatusContentViewArgs()
            return ArgsDecoder.decode(retainedArguments.extras, StatusContentViewArgs::class.java, defaults)
        }

        // Whether the submitted event was sent (EventPrefs) is kept in the current user's preferences.
        fun providePreferences(): Preferences =
            SharedPreferencesStore(UserPreferences.forUser(UserIdentifier.getCurrent()))
    }
}
