/*
 * Supplies the view-scope bindings for the host reconnect screen. An item host is created under
 * ComponentIds.ROOM_HOST_RECONNECT. The screen's view delegate binder is built from its factory,
 * and a holder pairs the RoomHostReconnectViewModel key with a fragment-named spec. The parent
 * fragment is exposed as PlayerControls2.
 */
package com.twitter.rooms.ui.core.hostreconnect.di

import androidx.fragment.app.Fragment
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.hostreconnect.RoomHostReconnectViewDelegate
import com.twitter.rooms.ui.core.hostreconnect.RoomHostReconnectViewModel
import unnamed.AuthSettingsHolder
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.EmptyCallback
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.PlayerControls2
import unnamed.ScribeAssociation2
import unnamed.ViewBinder7
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.cast
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomHostReconnectViewObjectGraph : ViewObjectGraph {

    interface ViewBindings {

        fun provideViewModel(
            factory: DataInjector
        ): ItemHost =
            factory.createItemHost(ComponentIds.ROOM_HOST_RECONNECT)

        /**
         * Each call returns a new ScribeAssociation2 built with no arguments.
         */
        fun provideHostState(): ScribeAssociation2 =
            ScribeAssociation2()

        /**
         * factory::create is passed as a function reference, so no delegate is built here; one is
         * made only when createViewDelegateBinder invokes it.
         */
        fun provideViewDelegate(
            factory: RoomHostReconnectViewDelegate.Factory
        ): ViewBinder7<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * Same shape as provideViewHost in RoomInviteViewObjectGraph. Only the view model class
         * and the fragment label passed to BaseViewBinderSpec differ.
         */
        fun provideViewHost() =
            AuthSettingsHolder(
                ViewModelKey(RoomHostReconnectViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("RoomHostReconnectFragment"),
                ViewBinderScope.Instance
            )

        fun provideEmptyCallback(): EmptyCallback =
            object : EmptyCallback {
                // The body is empty, so every event delivered to this callback is dropped.
                override fun onEvent() {}
            }

        // A missing fragment is passed on as null to the cast.
        fun provideFragmentView(fragment: Fragment?): PlayerControls2 =
            (fragment?.getParentFragment()).cast()
    }
}
