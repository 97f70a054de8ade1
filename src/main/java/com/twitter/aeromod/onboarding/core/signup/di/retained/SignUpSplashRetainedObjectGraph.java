package com.twitter.aeromod.onboarding.core.signup.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the sign-up splash.
 */
@GraphAnnotation
public interface SignUpSplashRetainedObjectGraph extends RetainedObjectGraph { }
