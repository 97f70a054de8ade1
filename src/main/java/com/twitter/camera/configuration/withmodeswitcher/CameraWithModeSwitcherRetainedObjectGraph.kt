/*
 * Declares the retained camera graph for the mode-switcher setup; it adds nothing to the shared
 * camera retained graph.
 */
package com.twitter.camera.configuration.withmodeswitcher

import com.twitter.camera.di.retained.CameraRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CameraWithModeSwitcherRetainedObjectGraph : CameraRetainedObjectGraph {
}
