package com.twitter.explore.immersive.pager.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.ui.view.RtlViewPager
import unnamed.ContentViewProvider
import unnamed.Dispatcher
import unnamed.GraphAnnotation
import unnamed.PagerViewIds
import unnamed.ScribeAssociation

@GraphAnnotation
interface ExploreImmersivePagerViewObjectGraph : ViewObjectGraph {

    val viewPager: RtlViewPager

    interface Defaults {

        fun createNoOp(): Dispatcher {
            return Dispatcher.NOOP
        }

        /**
         * Throws IllegalStateException if the provider, its view or the pager with that id is
         * null. The pager must be in the content view before this graph is built.
         */
        fun findViewPager(contentViewProvider: ContentViewProvider?): RtlViewPager {
            return contentViewProvider?.view?.findViewById<RtlViewPager>(PagerViewIds.secondaryViewId)
                ?: error("Immersive Explore View Pager not found")
        }

        /**
         * Events scribed through this association are filed under page "explore", section
         * "immersive".
         */
        fun createScribeAssociation(): ScribeAssociation {
            return ScribeAssociation()
                .page("explore")
                .section("immersive")
        }
    }
}
