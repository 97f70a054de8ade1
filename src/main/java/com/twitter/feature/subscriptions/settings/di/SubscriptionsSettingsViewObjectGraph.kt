/*
 * Wires the subscriptions settings view layer: a view host from the settingsView definition, a
 * binding that exposes the injected SignUpReasonHandler as the SubscriptionRevokeListener, a
 * binder creating SubscriptionsSettingsViewDelegate instances, and a definition pairing
 * SubscriptionsSettingsViewModel with the SubscriptionsSettings spec under a memoized strategy.
 */
package com.twitter.feature.subscriptions.settings.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.feature.subscriptions.settings.SubscriptionsSettingsViewModel
import unnamed.AuthSettingsHolder
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.SignUpReasonHandler
import unnamed.SubscriptionRevokeListener
import unnamed.SubscriptionsSettingsViewDelegate
import unnamed.ViewBinderSpecs
import unnamed.ViewDefinitions
import unnamed.ViewFactory
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SubscriptionsSettingsViewObjectGraph : ViewObjectGraph {

    interface SettingsViewModule {
        companion object

        fun provideViewFactory(factory: ViewFactory): ItemHost =
            factory.createView(ViewDefinitions.settingsView)

        /**
         * Returns the same instance, so a request for a SubscriptionRevokeListener gets the
         * SignUpReasonHandler passed in.
         */
        fun bindViewImpl(impl: SignUpReasonHandler): SubscriptionRevokeListener = impl

        fun provideDelegateFactory(factory: SubscriptionsSettingsViewDelegate.Factory) =
            createViewDelegateBinder { factory.create(it) }

        fun provideViewDefinition() = AuthSettingsHolder(
            ViewModelKey(SubscriptionsSettingsViewModel::class.java, ""),
            ViewBinderSpecs.ViewBinderSpec("SubscriptionsSettings"),
            ViewModelStrategy.MemoizedStrategy
        )
    }
}
