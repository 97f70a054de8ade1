/*
 * View-scope wiring that renders undo-tweet settings through the shared subscriptions
 * fragment-setter setup. It supplies the content view built from the FRAGMENT_SETTER definition, a
 * view delegate binder backed by FragmentHost.Factory, and an AuthSettingsHolder tied to
 * SubscriptionsFragmentSetterViewModel.
 */
package com.twitter.feature.subscriptions.settings.undotweet.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.feature.subscriptions.settings.common.SubscriptionsFragmentSetterViewModel

import unnamed.AuthSettingsHolder
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.FragmentHost
import unnamed.ViewBinder7
import unnamed.ViewBinderSpec
import unnamed.ViewDefinitions
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface UndoTweetSettingsViewObjectGraph : ViewObjectGraph {
    interface UndoTweetSettingsViewModule {
        fun provideContentViewProvider(
            factory: DataInjector
        ): ItemHost {
            return factory.create(ViewDefinitions.FRAGMENT_SETTER)
        }

        fun provideViewDelegate(
            factory: FragmentHost.Factory
        ): ViewBinder7<*, *> {
            // The method reference defers delegate creation to the factory, so each delegate is
            // made by FragmentHost.Factory.create when the binder needs it.
            return createViewDelegateBinder(factory::create)
        }

        fun provideFragmentSetterViewModel(): AuthSettingsHolder {
            // The holder combines the view model's class key, a binder spec named
            // "SubscriptionsFragmentSetter" and the ViewBinderScopeInstance component id.
            return AuthSettingsHolder(
                ViewModelKey(SubscriptionsFragmentSetterViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("SubscriptionsFragmentSetter"),
                ComponentIds.ViewBinderScopeInstance
            )
        }
    }
}
