/*
 * View graph for the legacy home timeline, which adds nothing to HomeTimelineViewGraph.
 */
package com.twitter.app.home.di.view;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface LegacyHomeTimelineViewGraph extends HomeTimelineViewGraph {}
