/*
 * Annotated interface that adds no members and takes everything it declares from the
 * fragment-activity retained object graph.
 */
package com.twitter.aeromod.revenue.brandsurvey.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface BrandSurveyQuestionRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {

}
