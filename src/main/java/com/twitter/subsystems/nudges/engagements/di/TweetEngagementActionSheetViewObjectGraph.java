package com.twitter.subsystems.nudges.engagements.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * The view graph of an action sheet for an engagement with a tweet (like, retweet, share).
 */
@GraphAnnotation
public interface TweetEngagementActionSheetViewObjectGraph extends ViewObjectGraph {
}
