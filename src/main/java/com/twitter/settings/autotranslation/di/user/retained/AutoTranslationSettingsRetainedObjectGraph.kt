package com.twitter.settings.autotranslation.di.user.retained

import com.twitter.app.legacy.di.AbsPreferenceRetainedObjectGraph
import unnamed.ExperimentSource
import unnamed.GraphAnnotation
import unnamed.PreferenceLoader

/**
 * Retained object graph for the Auto-translation settings page.
 */

@GraphAnnotation
interface AutoTranslationSettingsRetainedObjectGraph : AbsPreferenceRetainedObjectGraph {
    /**
     * Accessors this graph exposes so the auto-translation preference page can get its
     * dependencies.
     */
    fun settingsRepository(): ExperimentSource
    fun preferenceLoader(): PreferenceLoader
}
