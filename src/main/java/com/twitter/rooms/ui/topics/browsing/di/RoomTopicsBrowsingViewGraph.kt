/*
 * Declares the view-level graph for the room topics browsing screen. Its nested extensions supply
 * three view-scope objects: an ItemHost that a DataInjector builds with the default adapter
 * configuration, a ViewBinder7 that wraps the view delegate factory's create method, and an
 * AuthSettingsHolder that binds RoomTopicsBrowsingViewModel to the view binder scope.
 */
package com.twitter.rooms.ui.topics.browsing.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.topics.browsing.RoomTopicsBrowsingViewModel
import unnamed.AdapterConfigs
import unnamed.AuthSettingsHolder
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.RoomTopicsBrowsingViewDelegate
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

/** View-level object graph for the Room Topics Browsing feature. */
@GraphAnnotation
interface RoomTopicsBrowsingViewGraph : ViewObjectGraph {

    /**
     * The methods have bodies in the interface, so an implementing type inherits these providers
     * without redefining them.
     */
    interface RoomTopicsBrowsingViewExtensions {

        /** Creates the [ItemHost] from the given [DataInjector]. */
        fun createFactoryAdapter(factory: DataInjector): ItemHost =
            factory.create(AdapterConfigs.Default)

        /** Creates the view delegate binder */
        fun createViewDelegate(factory: RoomTopicsBrowsingViewDelegate.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder(factory::create)

        /** Creates the view binding */
        fun createViewBinding(): AuthSettingsHolder {
            // The ViewModelKey is built from RoomTopicsBrowsingViewModel's class, so this binding
            // resolves to that view model type.
            return AuthSettingsHolder(
                ViewModelKey(RoomTopicsBrowsingViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("RoomTopicsBrowsing"),
                ComponentIds.ViewBinderScopeInstance
            )
        }
    }

    companion object
}
