/*
 * Declares the shared base that the audio space, slate and video hero graphs extend. It exposes
 * retained objects, a view model that receives module events and a release signal, and it is built
 * from a root view. The extensions scope lifecycle events to one activity and derive a view
 * lifecycle from them. They also create a completable signal and wrap a signal as an action.
 */
package com.twitter.aeromod.liveevent.landing.hero.di

import android.app.Activity
import android.view.ViewGroup
import unnamed.ActivityLifecycleEvents
import unnamed.CompletableAction
import unnamed.CompletableSignal
import unnamed.ModuleEventListener
import unnamed.GraphAnnotation
import unnamed.ObjectGraphBase
import unnamed.ViewLifecycle
import unnamed.bindRetained

@GraphAnnotation
interface HeroObjectGraph : ObjectGraphBase {

    val retainedObjects: Set<Any>

    val viewModel: ModuleEventListener

    val releaseSignal: CompletableSignal

    @GraphAnnotation.Builder
    interface Builder {
        fun setRootView(view: ViewGroup): Builder

        fun build(): HeroObjectGraph
    }

    interface Extensions {

        fun bindActivity(activityLifecycle: ActivityLifecycleEvents, activity: Activity): ActivityLifecycleEvents =
            activityLifecycle.forActivity(activity)

        fun createLifecycleFlow(activityLifecycle: ActivityLifecycleEvents): ViewLifecycle =
            activityLifecycle.bindRetained(false)

        fun createCompletable(): CompletableSignal = CompletableSignal.create()

        fun wrapCompletable(completable: CompletableSignal): CompletableAction = CompletableAction.fromCompletable(completable)
    }
}
