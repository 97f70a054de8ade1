/*
 * Declares the dock's dependency graph, whose DockModule has factory functions with default bodies
 * for dock state, event handling, drag touch slop, safe-area layout, fling velocities and the
 * window manager. provideDockLayout needs a WindowManager, which provideWindowManager can supply.
 * Both fling velocities are dp constants scaled to the context's display density.
 */
package com.twitter.ui.dock.di.dock

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.ViewConfiguration
import android.view.WindowManager
import unnamed.DisplayUtils
import unnamed.DockConstants
import unnamed.DockDefaults
import unnamed.DockEventHandler
import unnamed.DockEventLogger
import unnamed.DockEventManager
import unnamed.DockStateHolder
import unnamed.DragTouchListener
import unnamed.FlingConstants
import unnamed.GraphAnnotation
import unnamed.ObjectGraphBase
import unnamed.SafeAreaCalculator
import unnamed.ViewUtils

@GraphAnnotation
interface DockObjectGraph : ObjectGraphBase {

    companion object

    interface DockModule {

        /**
         * Each call builds a new holder that starts from DockDefaults.initialState().
         */
        fun provideDockStateHolder(): DockStateHolder = DockStateHolder(DockDefaults.initialState())

        fun provideDockEventHandler(
            eventManager: DockEventManager,
            scribingController: DockEventLogger
        ) = DockEventHandler(eventManager, scribingController)

        /**
         * scaledTouchSlop is the distance in pixels, taken from the context's ViewConfiguration,
         * that a touch may move before Android treats it as a scroll.
         */
        fun provideTouchSlopTracker(context: Context) = DragTouchListener(ViewConfiguration.get(context).scaledTouchSlop)

        fun provideDockLayout(
            context: Context,
            windowManager: WindowManager,
            margins: Rect,
            padding: Int
        ): SafeAreaCalculator {
            // The screen size is read once, at provide time, and handed to the calculator.
            val screenSize = DisplayUtils.getScreenSize(context)
            return SafeAreaCalculator(
                padding,
                margins,
                windowManager,
                screenSize
            )
        }

        fun provideDismissFlingVelocity(context: Context): PointF =
            ViewUtils.scalePointToDensity(context, DockConstants.DISMISS_FLING_VELOCITY_DP)

        fun provideMinimumFlingVelocity(context: Context): PointF =
            ViewUtils.scalePointToDensity(context, FlingConstants.MINIMUM_FLING_VELOCITY_DP)

        fun provideWindowManager(context: Context) =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
