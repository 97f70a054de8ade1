/*
 * Dock graph for video, exposing an AutoPlayController. Its view defaults inflate the dock layout
 * and derive its size and padding from dimension resources, and its builder takes a TopicsEntity
 * data source before build.
 */
package com.twitter.aeromod.av.dock.di.dock

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.ui.dock.di.dock.DockObjectGraph
import unnamed.AutoPlayController
import unnamed.ButtonResources
import unnamed.DimenIdentifier
import unnamed.DockLayouts
import unnamed.GraphAnnotation
import unnamed.TopicsEntity

@GraphAnnotation
interface VideoDockObjectGraph : DockObjectGraph {
    val dockProfile: AutoPlayController

    interface ViewDefaults {
        /**
         * Inflated with no parent, so the returned root is not attached to any view group.
         */
        fun inflateDockView(context: Context): ViewGroup =
            LayoutInflater.from(context).inflate(DockLayouts.video_dock, null) as ViewGroup

        /**
         * Adds two dimension resources in pixels. For example, a height of 48 plus an extra height
         * of 8 gives 56.
         */
        fun getDockHeight(context: Context): Int {
            val res = context.resources
            return res.getDimensionPixelSize(ButtonResources.video_dock_height) +
                res.getDimensionPixelSize(DimenIdentifier.video_dock_extra_height)
        }

        fun getDockPadding(context: Context): Rect {
            val padding = context.resources.getDimensionPixelSize(
                ButtonResources.video_dock_padding
            )
            // Uses the same value on all four sides.
            return Rect(padding, padding, padding, padding)
        }
    }

    @GraphAnnotation.Builder
    interface VideoDockBuilder {
        fun withDataSource(dataSource: TopicsEntity): VideoDockBuilder
        fun build(): VideoDockObjectGraph
    }
}
