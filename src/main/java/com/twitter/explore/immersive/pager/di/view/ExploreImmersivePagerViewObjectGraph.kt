/*
 * Declares a view graph exposing the pager, with default methods supplying a no-op dispatcher, the
 * pager found in the host's view, and a scribe association.
 */
package com.twitter.explore.immersive.pager.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.ui.view.RtlViewPager
import unnamed.Dispatcher
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ResourceIds17
import unnamed.ScribeAssociation
import unnamed.ScribeAssociation2

@GraphAnnotation
interface ExploreImmersivePagerViewObjectGraph : ViewObjectGraph {

    val viewPager: RtlViewPager

    interface Defaults {

        fun createNoOp(): Dispatcher {
            return Dispatcher.NOOP
        }

        /**
         * Throws IllegalStateException rather than returning null when the host, its binder, its
         * view, or a view with that id is missing.
         */
        fun findViewPager(contentViewProvider: ItemHost?): RtlViewPager {
            return contentViewProvider?.binder?.view?.findViewById<RtlViewPager>(ResourceIds17.secondaryViewId)
                ?: error("Immersive Explore View Pager not found")
        }

        fun createScribeAssociation(): ScribeAssociation2 {
            return ScribeAssociation()
                .page("explore")
                .section("immersive")
        }
    }
}
