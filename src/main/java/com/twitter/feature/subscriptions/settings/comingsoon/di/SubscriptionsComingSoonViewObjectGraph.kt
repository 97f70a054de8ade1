/*
 * Wires the coming soon screen's view layer: a view host created from the comingSoonView
 * definition, a binder that builds SubscriptionsFragmentSetterViewDelegate instances from its
 * injected factory, and a definition pairing SubscriptionsFragmentSetterViewModel with the
 * SubscriptionsFragmentSetter spec under a memoized strategy.
 */
package com.twitter.feature.subscriptions.settings.comingsoon.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.feature.subscriptions.settings.common.SubscriptionsFragmentSetterViewModel
import unnamed.AuthSettingsHolder
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.SubscriptionsFragmentSetterViewDelegate
import unnamed.ViewBinderSpecs
import unnamed.ViewDefinitions
import unnamed.ViewFactory
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SubscriptionsComingSoonViewObjectGraph : ViewObjectGraph {

    interface ComingSoonViewModule {
        fun provideViewFactory(factory: ViewFactory): ItemHost =
            factory.createView(ViewDefinitions.comingSoonView)

        /**
         * Each call of the binder's lambda passes its argument to the factory, so one delegate is
         * created per invocation.
         */
        fun provideDelegateFactory(factory: SubscriptionsFragmentSetterViewDelegate.Factory) =
            createViewDelegateBinder { factory.create(it) }

        fun provideViewDefinition() = AuthSettingsHolder(
            ViewModelKey(SubscriptionsFragmentSetterViewModel::class.java, ""),
            ViewBinderSpecs.ViewBinderSpec("SubscriptionsFragmentSetter"),
            ViewModelStrategy.MemoizedStrategy
        )
    }
}
