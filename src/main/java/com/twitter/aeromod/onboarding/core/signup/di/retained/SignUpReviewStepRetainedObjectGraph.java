package com.twitter.aeromod.onboarding.core.signup.di.retained;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the sign-up review step.
 */
@GraphAnnotation
public interface SignUpReviewStepRetainedObjectGraph extends SignUpStepRetainedObjectGraph { }
