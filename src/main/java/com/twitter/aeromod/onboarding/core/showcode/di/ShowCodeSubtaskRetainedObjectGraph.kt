package com.twitter.aeromod.onboarding.core.showcode.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation

/**
 * Retained object graph for the [com.twitter.aeromod.onboarding.core.showcode.ShowQrCodeSubtaskActivity] and
 * [com.twitter.aeromod.onboarding.core.showcode.ShowTextCodeSubtaskActivity].
 */
@GraphAnnotation
interface ShowCodeSubtaskRetainedObjectGraph : RetainedObjectGraph
