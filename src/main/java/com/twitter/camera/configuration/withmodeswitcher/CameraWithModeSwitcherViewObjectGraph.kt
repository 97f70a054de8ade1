/*
 * Declares the view-level camera graph for the mode-switcher setup; it adds nothing to the shared
 * camera view graph.
 */
package com.twitter.camera.configuration.withmodeswitcher

import com.twitter.camera.di.view.CameraViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface CameraWithModeSwitcherViewObjectGraph : CameraViewObjectGraph {
}
