package com.twitter.app.gallery.fullscreen.di.view;

import com.twitter.app.gallery.di.view.GalleryActivityViewObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Object graph for view-scoped Full Screen Media Player objects.
 */

@GraphAnnotation
public interface FullscreenMediaPlayerActivityViewObjectGraph
        extends GalleryActivityViewObjectGraph {}
