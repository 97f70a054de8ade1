package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationlist.di.retained;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Retained object graph for the user recommendations list.
 */
@GraphAnnotation
public interface UserRecommendationsListRetainedObjectGraph extends RetainedObjectGraph { }
