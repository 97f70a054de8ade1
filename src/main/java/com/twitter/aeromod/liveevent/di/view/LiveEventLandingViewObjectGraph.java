/*
 * Declares the view-scoped entry points of the Live Event Landing screen on top of the
 * fragment-activity view graph. It exposes eight accessors: the top-scroll, view, activity,
 * toolbar and broadcast-state controllers, the scribe logger, the active video content dispatcher
 * and the timeline visibility checker.
 */
package com.twitter.aeromod.liveevent.di.view;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.ActivityController;
import unnamed.BroadcastStateController;
import unnamed.GraphAnnotation;
import unnamed.TimelineVisibilityChecker;
import unnamed.TopScrollableController;
import unnamed.ToolbarController;
import unnamed.VideoContentDispatcher;
import unnamed.ViewController;

/**
 * Provides view-level object dependencies for the Live Event Landing screen.
 */
@GraphAnnotation
public abstract interface LiveEventLandingViewObjectGraph
        extends TwitterFragmentActivityViewObjectGraph {

    TopScrollableController topScrollableController();

    ViewController viewController();

    ActivityController activityController();

    LiveEventScribeLogger scribeReporter();

    ToolbarController toolbarController();

    /**
     * This is the same type that the retained providers package builds, so view code reaches the
     * video content dispatcher through this accessor.
     */
    VideoContentDispatcher activeVideoContentDispatcher();

    BroadcastStateController broadcastStateController();

    TimelineVisibilityChecker timelineVisibilityChecker();
}
