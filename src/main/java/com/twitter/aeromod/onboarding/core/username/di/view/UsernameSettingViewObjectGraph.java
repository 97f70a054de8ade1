package com.twitter.aeromod.onboarding.core.username.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * View-scoped objects for the username setting.
 */
@GraphAnnotation
public interface UsernameSettingViewObjectGraph extends ViewObjectGraph { }
