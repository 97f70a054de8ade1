/*
 * Declares the view-scoped dependency graph for the status screen. Its module builds the item host
 * from the creatorStatus layout, turns the toolbar delegate factory into a view binder, and pairs
 * a StatusViewModel key with a binder spec named "Status" and the shared view binder scope.
 */
package com.twitter.creator.impl.status.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.status.StatusViewModel
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.Layouts
import unnamed.AuthSettingsHolder
import unnamed.ToolbarViewDelegate
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.ViewBinder7
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface StatusViewObjectGraph : ViewObjectGraph {
    interface ViewModule {
        fun provideViewModel(factory: DataInjector): ItemHost {
            return factory.create(Layouts.creatorStatus)
        }

        fun provideViewDelegate(factory: ToolbarViewDelegate.Factory): ViewBinder7<*, *> {
            // create is not called here; it is passed as a function reference to
            // createViewDelegateBinder.
            return createViewDelegateBinder(factory::create)
        }

        fun provideViewBinding(): AuthSettingsHolder {
            val scope = ComponentIds.ViewBinderScopeInstance
            val spec = ViewBinderSpec.BaseViewBinderSpec("Status")
            return AuthSettingsHolder(ViewModelKey(StatusViewModel::class.java, ""), spec, scope)
        }
    }
}
