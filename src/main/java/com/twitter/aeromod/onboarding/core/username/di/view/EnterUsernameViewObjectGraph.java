package com.twitter.aeromod.onboarding.core.username.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * View-scoped objects for the enter-username step.
 */
@GraphAnnotation
public interface EnterUsernameViewObjectGraph extends ViewObjectGraph { }
