/*
 * View-level graph for the order details screen that supplies three things: the content host
 * inflated from the orderDetails layout, a binder that builds the view delegate from its factory,
 * and a holder that ties OrderDetailsViewModel to that view.
 */
package com.twitter.creator.impl.settings.details.order.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.settings.details.order.OrderDetailsViewModel
import unnamed.ComponentBinding
import unnamed.AuthSettingsHolder
import unnamed.GraphAnnotation
import unnamed.Layouts
import unnamed.OrderDetailsViewDelegate
import unnamed.ViewBinderSpec
import unnamed.DataInjector
import unnamed.ItemHost
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface OrderDetailsViewObjectGraph : ViewObjectGraph {

    interface ViewProviders {

        /**
         * View that shows the content of the activity.
         */
        fun provideViewHost(factory: DataInjector): ItemHost = factory.create(Layouts.orderDetails)

        /**
         * Main view delegate.
         */
        fun provideDelegateBinding(
            factory: OrderDetailsViewDelegate.Factory
        ): ComponentBinding<*, *> = createViewDelegateBinder(factory::create)

        /**
         * Binds the view model to the view delegate.
         */
        fun provideViewModelBinding(): AuthSettingsHolder {
            // Builds the view model binding from a memoized strategy, a base spec named
            // OrderDetails and a key on the OrderDetailsViewModel class; each call builds a new
            // holder.
            val strategy = ViewModelStrategy.MemoizedStrategy
            val viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("OrderDetails")
            val key = ViewModelKey(OrderDetailsViewModel::class.java, "")
            return AuthSettingsHolder(key, viewBinderSpec, strategy)
        }
    }
}
