package com.twitter.aeromod.onboarding.core.settings.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation

/**
 * Retained object graph for the [com.twitter.aeromod.onboarding.core.settings.SettingsListSubtaskActivity].
 */
@GraphAnnotation
interface SettingsListSubtaskRetainedObjectGraph : RetainedObjectGraph
