package com.twitter.app.gallery.fullscreen.di.retained;

import com.twitter.app.gallery.di.retained.GalleryActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

/**
 * Object graph for retained Full Screen Media Player objects.
 */
@GraphAnnotation
public interface FullscreenMediaPlayerActivityRetainedObjectGraph
        extends GalleryActivityRetainedObjectGraph {}
