/*
 * Retained object graph for the generic URT activity that exposes ScribeFragmentArgs built from
 * the subtask and a long value. The module casts the injected SubtaskModel to TimelineSubtask,
 * draws the long from RandomSource, and passes both to TimelineArgsFactory.createTimeline.
 */
package com.twitter.aeromod.onboarding.core.urt.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.ActivityLaunchOptions
import unnamed.GraphAnnotation
import unnamed.RandomSource
import unnamed.ScribeFragmentArgs
import unnamed.SubtaskModel
import unnamed.TimelineArgsFactory
import unnamed.TimelineSubtask

@GraphAnnotation
interface OcfGenericUrtRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {
  val retainedStore: ScribeFragmentArgs

  interface OcfGenericUrtRetainedModule {
    fun provideStore(properties: TimelineSubtask, duration: Long): ScribeFragmentArgs {
      return TimelineArgsFactory.createTimeline(properties, duration)
    }

    fun provideDuration(): Long {
      return RandomSource.nextLong()
    }

    /**
     * Throws ClassCastException when the subtask model is not a TimelineSubtask.
     */
    fun provideProperties(props: SubtaskModel): TimelineSubtask {
      return props as TimelineSubtask
    }

    fun provideActivityOptions(): ActivityLaunchOptions {
      return ActivityLaunchOptions.Builder().setLayout(0).setToolbarEnabled(true).setDrawerEnabled(false).setDockEnabled(false).setDisplayMode(0).build()
    }

  }

}
