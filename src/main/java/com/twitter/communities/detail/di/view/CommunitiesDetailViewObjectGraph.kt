/*
 * Declares the view-scoped object graph for the communities detail screen. The nested
 * DetailDependencies providers derive a lifecycle, string resources, a view host and a view binder
 * from the activity and injected factories. They also build a config that ties
 * CommunitiesDetailViewModel to a binder spec and strategy. The graph exposes a header event
 * source, a presenter and a view lifecycle. CommunitiesDetailHeaderView casts its current graph to
 * this type to reach the event source.
 */
package com.twitter.communities.detail.di.view

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.communities.detail.CommunitiesDetailViewModel
import unnamed.AuthSettingsHolder
import unnamed.CommunitiesDetailView
import unnamed.DetailPresenter
import unnamed.DetailViewHostArgs
import unnamed.EventSource
import unnamed.GraphAnnotation
import unnamed.ResourceProvider
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewHost
import unnamed.ViewHostFactory
import unnamed.ViewLifecycle2
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface CommunitiesDetailViewObjectGraph : ViewObjectGraph {

    /**
     * Default providers for this view object graph.
     */
    interface DetailDependencies {

        /**
         * Builds the view host from the injected factory, always with the fixed
         * DetailViewHostArgs.
         */
        fun ViewModelFactory(factory: ViewHostFactory): ViewHost =
            factory.create(DetailViewHostArgs)

        /**
         * Returns the activity's own lifecycle, so anything bound to it follows the host activity.
         */
        fun Lifecycle(activity: FragmentActivity): Lifecycle =
            activity.lifecycle

        /**
         * Wraps the activity as a ResourceProvider so strings resolve against that activity.
         */
        fun Strings(activity: Activity): ResourceProvider =
            ResourceProvider.forActivity(activity)

        /**
         * Passes the factory's create method as a reference, so the binder builds the detail view
         * through CommunitiesDetailView.Factory each time it needs one.
         */
        fun DetailViewDelegateFactory(detailFactory: CommunitiesDetailView.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder(
                detailFactory::create
            )

        /**
         * Pairs the detail view model key with the "CommunitiesDetail" binder spec and the
         * Memoized strategy in one holder.
         */
        fun ViewObjectGraphConfig(): AuthSettingsHolder =
            AuthSettingsHolder(
                ViewModelKey(CommunitiesDetailViewModel::class.java, ""),
                ViewBinderSpec.Base("CommunitiesDetail"),
                ViewModelStrategy.Memoized
            )
    }

    /**
     * Returns the [EventSource] that header effects are sent to.
     */
    fun getHeaderEventSource(): EventSource

    /**
     * Returns the [DetailPresenter].
     */
    fun getDetailPresenter(): DetailPresenter

    /**
     * Returns the [ViewLifecycle2].
     */
    fun getDetailViewFactory(): ViewLifecycle2
}
