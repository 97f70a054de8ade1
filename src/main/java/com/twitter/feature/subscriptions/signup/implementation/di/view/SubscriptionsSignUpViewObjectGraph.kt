/*
 * View-scope wiring for the sign-up screen. It supplies the content view built from
 * SubscriptionsSignUpLayout and a view delegate binder whose delegates come from the sign-up view
 * factory.
 */
package com.twitter.feature.subscriptions.signup.implementation.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph

import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.SubscriptionsSignUpLayout
import unnamed.SubscriptionsSignUpViewDelegate
import unnamed.ViewBinder7
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SubscriptionsSignUpViewObjectGraph : ViewObjectGraph {
    interface SubscriptionsSignUpViewModule {
        fun provideContentViewProvider(
            contentViewProviderFactory: DataInjector
        ): ItemHost {
            return contentViewProviderFactory.create(SubscriptionsSignUpLayout)
        }

        fun provideViewDelegate(
            factory: SubscriptionsSignUpViewDelegate.SubscriptionsSignUpViewFactory
        ): ViewBinder7<*, *> {
            // Each delegate is created lazily through the factory's create when the binder asks
            // for one.
            return createViewDelegateBinder(factory::create)
        }
    }
}
