/*
 * Declares the profile screen's view-level object graph. Its nested component gives default
 * implementations that supply three pieces the screen needs: a component binding, a view delegate
 * binder and a view-model binding. Each provider depends only on its argument or on constants, so
 * the methods can be called in any order.
 */
package com.twitter.creator.impl.profile.di

import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.profile.ProfileViewModel
import unnamed.ComponentBinding
import unnamed.ComponentBindingFactory
import unnamed.ComponentIds
import unnamed.GraphAnnotation
import unnamed.ProfileViewDelegate
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelBinding
import unnamed.ViewModelKey
import unnamed.ViewModelName
import unnamed.ViewModelScope
import unnamed.createViewDelegateBinder

@GraphAnnotation interface ProfileViewObjectGraph : ViewObjectGraph {

    interface ProfileViewComponent {

        /**
         * Builds the binding through the factory, keyed by the profile component id.
         */
        fun provideComponentBinding(factory: ComponentBindingFactory): ComponentBinding =
            factory.create(ComponentIds.PROFILE)

        /**
         * Wraps the delegate factory's create function in a binder typed over View and
         * ProfileViewDelegate.
         */
        fun provideViewDelegate(factory: ProfileViewDelegate.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder<View, ProfileViewDelegate>(factory::create)

        /**
         * Ties ProfileViewModel's class key to the name Profile under the standard scope.
         */
        fun provideViewBinding(): ViewModelBinding =
            ViewModelBinding(
                ViewModelKey(ProfileViewModel::class.java, ""),
                ViewModelName.Named("Profile"),
                ViewModelScope.Standard
            )
    }
}
