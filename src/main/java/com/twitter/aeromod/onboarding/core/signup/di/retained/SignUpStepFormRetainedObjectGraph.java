package com.twitter.aeromod.onboarding.core.signup.di.retained;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the sign-up step form.
 */
@GraphAnnotation
public interface SignUpStepFormRetainedObjectGraph extends SignUpStepRetainedObjectGraph { }
