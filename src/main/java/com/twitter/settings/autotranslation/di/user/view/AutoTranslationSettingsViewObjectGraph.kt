package com.twitter.settings.autotranslation.di.user.view

import com.twitter.app.legacy.di.AbsPreferenceViewObjectGraph
import unnamed.GraphAnnotation

/**
 * View object graph for the Auto-translation settings page.
 */

@GraphAnnotation
interface AutoTranslationSettingsViewObjectGraph : AbsPreferenceViewObjectGraph
