package com.twitter.aeromod.onboarding.core.signup.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph shared by the sign-up steps.
 */
@GraphAnnotation
public interface SignUpStepRetainedObjectGraph extends RetainedObjectGraph { }
