package com.twitter.subsystems.nudges.engagements.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * The retained graph of an action sheet for an engagement with a tweet (like, retweet, share).
 */
@GraphAnnotation
public interface TweetEngagementActionSheetRetainedObjectGraph extends RetainedObjectGraph {
}
