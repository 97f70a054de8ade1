package com.twitter.settings.autotranslation.di.user.retained

import com.twitter.app.legacy.di.AbsPreferenceRetainedObjectGraph
import com.twitter.util.user.UserIdentifier
import unnamed.GraphAnnotation
import unnamed.PreferenceLoader
import unnamed.RequestDispatcher
import unnamed.UserPreferences

/**
 * Retained object graph for the Auto-translation settings page.
 */

@GraphAnnotation
interface AutoTranslationSettingsRetainedObjectGraph : AbsPreferenceRetainedObjectGraph {
    /**
     * Accessors this graph exposes so the auto-translation preference page can get its
     * dependencies.
     */
    fun settingsRepository(): UserPreferences
    fun preferenceLoader(): PreferenceLoader

    /** The page is the current user's: their preferences and the loader of their setting. */
    interface RetainedModule {
        fun provideSettingsRepository(): UserPreferences = UserPreferences.forUser(UserIdentifier.getCurrent())

        fun providePreferenceLoader(): PreferenceLoader =
            PreferenceLoader(UserIdentifier.getCurrent(), RequestDispatcher.getInstance())
    }
}
