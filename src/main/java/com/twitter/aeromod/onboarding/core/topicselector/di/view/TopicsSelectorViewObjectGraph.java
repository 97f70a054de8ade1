package com.twitter.aeromod.onboarding.core.topicselector.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * View-scoped objects for the topics selector.
 */
@GraphAnnotation
public interface TopicsSelectorViewObjectGraph extends ViewObjectGraph { }
