/*
 * Empty graph-annotated interface that only inherits the fragment-activity retained object graph,
 * adding no bindings of its own.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationurt.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface OCFUserRecommendationsURTRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
