/*
 * Annotated interface that adds no members and takes everything it declares from the
 * fragment-activity view object graph.
 */
package com.twitter.aeromod.revenue.brandsurvey.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface BrandSurveyQuestionViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {

}
