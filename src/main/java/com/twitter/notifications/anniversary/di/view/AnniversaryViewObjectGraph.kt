/*
 * Provides view-scope defaults for the anniversary screen: a content view built from ResourceIds,
 * a delegate binder made from the view delegate factory, and metadata tying AnniversaryViewModel
 * to its binder spec.
 */
package com.twitter.notifications.anniversary.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.notifications.anniversary.AnniversaryViewModel
import unnamed.AnniversaryViewDelegate
import unnamed.AuthSettingsHolder
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ResourceIds
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface AnniversaryViewObjectGraph : ViewObjectGraph {

    interface ViewProviderDefaults {

        fun createViewProvider(factory: DataInjector): ItemHost = factory.create(ResourceIds)

        /**
         * The factory's create is passed by reference, not called here, so building the delegate
         * is left to the binder.
         */
        fun createDelegateProvider(delegateFactory: AnniversaryViewDelegate.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder(delegateFactory::create)

        /**
         * Keys the view model by its class with an empty qualifier and names the binder spec
         * "Anniversary".
         */
        fun provideViewMetadata() = AuthSettingsHolder(
            ViewModelKey(AnniversaryViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec(
                "Anniversary"
            ),
            ViewBinderScope.ViewBinderScopeInstance
        )
    }
}
