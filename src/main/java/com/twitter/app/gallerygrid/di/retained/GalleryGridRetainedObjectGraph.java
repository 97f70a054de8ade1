/*
 * Retained graph for the gallery grid that exposes its content view arguments. GalleryGridActivity
 * reads them once in initActivityState to get the video policy, the camera initiator and the
 * GIF-only flag.
 */
package com.twitter.app.gallerygrid.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;

import unnamed.GraphAnnotation;

/**
 * Object graph for the gallery grid.
 */
@GraphAnnotation
public interface GalleryGridRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {

    GalleryGridContentViewArgs getContentViewArgs();

    @GraphAnnotation
    interface GalleryGridViewGraph extends TwitterFragmentActivityViewObjectGraph {

    }
}
