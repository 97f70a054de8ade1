/*
 * Declares the view-level graph for a customizable camera. Its builder takes an optional
 * shutter-button bottom margin and a list of camera configs. The built graph exposes the selected
 * config, the root layout, the shutter and preview views, the camera controller and the camera
 * event source.
 */
package com.twitter.camera.configuration.customizable

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.camera.di.view.CameraViewObjectGraph
import unnamed.CameraEvents
import unnamed.DelegatingListener2
import unnamed.FeedItems
import unnamed.GraphAnnotation

@GraphAnnotation
interface CustomizableCameraViewObjectGraph : CameraViewObjectGraph {
    @GraphAnnotation.Builder
    interface Builder : CameraViewObjectGraph.Builder {
        /**
         * The margin is nullable, so callers may pass null instead of a value.
         */
        fun setShutterButtonBottomMargin(shutterButtonBottomMargin: Int?): Builder
        fun setCameraConfigs(arguments: List<FeedItems>): Builder
    }

    val cameraConfig: FeedItems

    val rootLayout: ConstraintLayout

    val shutterButton: View

    val previewView: View

    val cameraController: DelegatingListener2

    val cameraEvents: CameraEvents
}
