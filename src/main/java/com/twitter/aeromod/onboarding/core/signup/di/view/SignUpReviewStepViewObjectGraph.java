package com.twitter.aeromod.onboarding.core.signup.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * View-scoped objects for the sign-up review step.
 */
@GraphAnnotation
public interface SignUpReviewStepViewObjectGraph extends ViewObjectGraph { }
