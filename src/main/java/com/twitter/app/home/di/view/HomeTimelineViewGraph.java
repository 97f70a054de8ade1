/*
 * Adds the home timeline's pieces to the base timeline view graph: start-at-top handling, a media
 * session holder, a timeline cursor and a cache handler.
 */
package com.twitter.app.home.di.view;

import com.twitter.app.common.timeline.di.view.BaseTimelineViewGraph;

import unnamed.GraphAnnotation;
import unnamed.MediaSessionHolder;
import javax.inject.Provider;
import unnamed.RecommendationsScribeDelegate;
import unnamed.StartAtTopManager;
import unnamed.TimelineCacheHandler;
import unnamed.TimelineCursor;

/**
 * View graph for the home timeline.
 */
@GraphAnnotation
public interface HomeTimelineViewGraph extends BaseTimelineViewGraph {

    StartAtTopManager getStartAtTopManager();

    /**
     * This is a javax.inject Provider rather than an instance, so callers get the delegate through
     * get() each time they need one.
     */
    Provider<RecommendationsScribeDelegate> getRecommendationsScribeDelegate();

    MediaSessionHolder getMediaSessionHolder();

    TimelineCursor getTimelineCursor();

    TimelineCacheHandler getTimelineCacheHandler();
}
