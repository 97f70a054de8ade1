package com.twitter.app.settings.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation

/**
 * Adds no members to the base retained graph.
 */
@GraphAnnotation
interface SettingsSearchResultsRetainedObjectGraph : RetainedObjectGraph
