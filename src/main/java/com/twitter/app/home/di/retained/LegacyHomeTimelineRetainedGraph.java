package com.twitter.app.home.di.retained;

import unnamed.GraphAnnotation;

/** Legacy retained graph for the home timeline. */
@GraphAnnotation
public interface LegacyHomeTimelineRetainedGraph extends HomeTimelineRetainedGraph {}
