package com.twitter.aeromod.onboarding.core.signup.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph

import unnamed.GraphAnnotation

/**
 * Retained object graph for the [com.twitter.aeromod.onboarding.core.signup.PrivacyOptionsActivity].
 */
@GraphAnnotation
interface PrivacyOptionsRetainedObjectGraph : RetainedObjectGraph
