package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationlist.di.view;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * View-scoped objects for the user recommendations list.
 */
@GraphAnnotation
public interface UserRecommendationsListViewObjectGraph extends ViewObjectGraph { }
