/*
 * Declares the camera's retained object graph, adding nothing beyond the inherited retained graph.
 */
package com.twitter.camera.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface CameraRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {}
