/*
 * Supplies the view-scoped objects for the room fragment sheet: the graph exposes a
 * BackNavigationHandler, and its module holds independent provider methods. The module builds an
 * item host from a layout key, an activity-bound view delegate and a renderer. It also provides a
 * callback and user-view callbacks that do nothing, a binder wrapping the sheet delegate factory,
 * and a view-model binding for RoomFragmentSheetViewModel.
 */
package com.twitter.rooms.fragmentsheet.di

import android.app.Activity
import android.content.Context
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.fragmentsheet.RoomFragmentSheetViewModel
import com.twitter.ui.user.BaseUserView
import com.twitter.ui.user.UserView
import com.twitter.ui.user.UserViewCallbacks
import unnamed.BackNavigationHandler
import unnamed.ContextViewDelegate
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.LayoutIds
import unnamed.NoOpCallback
import unnamed.ObjectFactory
import unnamed.RoomFragmentSheetViewDelegate
import unnamed.RoomFragmentSheetViewRenderer
import unnamed.TwitterUser
import unnamed.ViewBinderMode
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelBinding
import unnamed.ViewModelCreationFactor
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
public interface RoomFragmentSheetViewObjectGraph : ViewObjectGraph {

    /**
     * Lets code holding this graph get its BackNavigationHandler without reaching into the module.
     */
    public fun getRoomSheetBinder(): BackNavigationHandler

    public interface RoomFragmentSheetViewObjectGraphModule {

        /**
         * Callback that does nothing when invoked.
         */
        public fun provideNoOpCallback(): NoOpCallback =
            NoOpCallback { /* no-op */ }

        /**
         * Creates the item host for the room sheet using the default optional arguments of the factory.
         *
         * @param factory the factory creating the item host
         */
        public fun provideViewModelBinding(factory: ViewModelCreationFactor): ItemHost =
            factory.create(LayoutIds.ROOM_SHEET_VIEW_MODEL_KEY)

        /**
         * Passes the activity as the Context argument, so the delegate is created from the
         * activity.
         */
        public fun createViewDelegate(
            factory: ObjectFactory<Context, ContextViewDelegate>,
            activity: Activity
        ): ContextViewDelegate = factory.create(activity)

        public fun provideViewRenderer(): RoomFragmentSheetViewRenderer =
            RoomFragmentSheetViewRenderer()

        /**
         * User view callbacks that ignore every action.
         */
        public fun provideUserViewCallbacks(): UserViewCallbacks {
            return object : UserViewCallbacks {

                /**
                 * The enableRefreshOnFollow flag is ignored, and the returned listener discards
                 * all three of its arguments.
                 */
                override fun createFollowListener(
                    enableRefreshOnFollow: Boolean
                ): BaseUserView.ActionListener<UserView> = BaseUserView.ActionListener<UserView> { _, _, _ ->
                }

                /**
                 * Like the follow listener, it accepts any action and does nothing with it.
                 */
                override fun createUnfollowListener(): BaseUserView.ActionListener<UserView> =
                    BaseUserView.ActionListener<UserView> { _, _, _ ->
                    }

                /**
                 * A user click produces no navigation or other effect.
                 */
                override fun onUserClick(twitterUser: TwitterUser) {
                }
            }
        }

        public fun provideViewDelegateBinder(factory: RoomFragmentSheetViewDelegate.Factory): ViewBinder7<*, *> {
            // The factory's create is passed as a function reference, so the binder invokes it
            // itself instead of receiving a delegate built here.
            return createViewDelegateBinder(factory::create)
        }

        public fun provideSheetViewHost(): ViewModelBinding {
            val mode = ViewBinderMode.Default
            val viewBinderSpec = ViewBinderSpec.Named(
                "RoomFragmentSheet"
            )
            // The key uses RoomFragmentSheetViewModel's class, and is paired with the
            // "RoomFragmentSheet" named spec and the default mode.
            return ViewModelBinding(
                ViewModelKey(RoomFragmentSheetViewModel::class.java, ""),
                viewBinderSpec,
                mode
            )
        }
    }
}
