/*
 * Retained-scope dependency graph for the retweet action sheet, extending the engagement action
 * sheet graph and exposing an ActionSheetComponent.
 */
package com.twitter.retweet.di;

import com.twitter.subsystems.nudges.engagements.di.TweetEngagementActionSheetRetainedObjectGraph;

import unnamed.ActionSheetComponent;
import unnamed.GraphAnnotation;

@GraphAnnotation
public interface RetweetActionSheetRetainedObjectGraph extends
        TweetEngagementActionSheetRetainedObjectGraph {

    ActionSheetComponent actionSheetComponent();
}
