/*
 * Declares the view graph for the Super Follows subscription screen: it inflates the screen's
 * layout and wraps SuperFollowsSubscriptionContentView's factory in a view-delegate binder.
 */
package com.twitter.superfollows.di

import android.view.LayoutInflater
import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation
import unnamed.LayoutRes
import unnamed.SuperFollowsSubscriptionContentView
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SuperFollowsSubscriptionViewObjectGraph : ViewObjectGraph {

    interface ViewModule {
        /**
         * Inflating with a null root leaves the view unattached and drops the layout root's
         * layout_ attributes.
         */
        fun inflateView(
                layoutInflater: LayoutInflater
        ): View = layoutInflater.inflate(LayoutRes.superFollowsSubscription, null)

        fun providesViewDelegateFactory(
                factory: SuperFollowsSubscriptionContentView.Factory
        ) = createViewDelegateBinder(
                factory::create
        )
    }
}
