/*
 * View-scoped object graph for the gallery activity. It extends the legacy fragment-activity view
 * graph and adds seven accessors through which gallery code gets its media binder, tweet renderer,
 * state store, controls, header positioner, player controls and scribe logger.
 */
package com.twitter.app.gallery.di.view;

import com.twitter.app.gallery.GalleryScribeLogger;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.ControlsConfig;
import unnamed.GalleryStateStore;
import unnamed.GraphAnnotation;
import unnamed.MediaBinder;
import unnamed.PlayerControls;
import unnamed.TweetHeaderPositioner;
import unnamed.TweetRenderer;

@GraphAnnotation
public interface GalleryActivityViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {

    MediaBinder getMediaBinder();

    TweetRenderer getTweetRenderer();

    GalleryStateStore getStateStore();

    ControlsConfig getPlaybackController();

    TweetHeaderPositioner getPlaybackRouter();

    PlayerControls getMediaSession();

    GalleryScribeLogger getGalleryFactory();
}
