/*
 * View-scope graph for the retweet action sheet, adding nothing beyond the engagement view graph.
 */
package com.twitter.retweet.di;

import com.twitter.subsystems.nudges.engagements.di.TweetEngagementActionSheetViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface RetweetActionSheetViewObjectGraph extends
        TweetEngagementActionSheetViewObjectGraph {

}
