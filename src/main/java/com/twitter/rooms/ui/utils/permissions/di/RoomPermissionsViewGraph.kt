/*
 * Declares the view-scoped graph for the room permissions content, with three bindings: a content
 * view provider for the room_permissions layout, a binder that builds a
 * RoomPermissionsViewDelegate from the inflated view, and a ViewModelBinding that selects
 * RoomPermissionsViewModel. The graph passes the delegate the host activity, the release
 * completable, and the activity-result and permission-result streams.
 */
package com.twitter.rooms.ui.utils.permissions.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.utils.permissions.RoomPermissionsViewModel
import unnamed.ActivityResult
import unnamed.BaseFragmentActivity
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.PermissionResult
import unnamed.ReleaseCompletable
import unnamed.ResultObservable
import unnamed.RoomPermissionsViewDelegate
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewDelegateBinders
import unnamed.ViewLayouts
import unnamed.ViewModelBinding
import unnamed.ViewModelKey
import unnamed.ViewModelMode
import unnamed.ViewModelTag
import unnamed.ViewProviderFactory

@GraphAnnotation
interface RoomPermissionsViewGraph : ViewObjectGraph {

    interface BindingDeclarations {

        /**
         * Inflation is left to the injected factory; this binding only chooses the layout id.
         */
        fun provideViewProvider(factory: ViewProviderFactory): ContentViewProvider =
            factory.create(ViewLayouts.room_permissions)

        // Builds the view delegate once the content view has been inflated
        fun provideViewBinder(
            baseFragmentActivity: BaseFragmentActivity,
            releaseCompletable: ReleaseCompletable,
            activityResultObservable: ResultObservable<ActivityResult>,
            permissionResultObservable: ResultObservable<PermissionResult>
        ): ViewBinder7<*, *> =
            ViewDelegateBinders.fromView {
                // `it` is the view that ViewDelegateBinders.fromView hands to the lambda, and the
                // other arguments are passed by position in the delegate constructor's order.
                RoomPermissionsViewDelegate(
                    it,
                    releaseCompletable,
                    baseFragmentActivity,
                    activityResultObservable,
                    permissionResultObservable
                )
            }

        /**
         * The key pairs the view model class with an empty key string.
         */
        fun provideViewModelBinding(): ViewModelBinding =
            ViewModelBinding(
                ViewModelKey(RoomPermissionsViewModel::class.java, ""),
                ViewModelTag.Named("RoomPermissions"),
                ViewModelMode.Default
            )
    }
}
