/*
 * Declares the dependency graph for video docking in the fullscreen player. Its builder also takes
 * the docked tweet as the dock arguments.
 */
package com.twitter.app.gallery.fullscreen.di.dock;

import com.twitter.aeromod.av.dock.di.dock.VideoDockObjectGraph;

import unnamed.DestinationKey;
import unnamed.GraphAnnotation;
import unnamed.Tweet2;

/**
 * ObjectGraph for Video Docking.
 */

@GraphAnnotation
public interface FullscreenVodDockObjectGraph extends VideoDockObjectGraph {

    @GraphAnnotation.Builder
    interface Builder extends VideoDockObjectGraph.VideoDockBuilder {

        @Override
        Builder setDockArgs(Tweet2 dockArgs);

        /**
         * This is added to the inherited docking builder, and it takes the player as a destination
         * key.
         */
        Builder setPlayerModule(DestinationKey player);
    }
}
