/*
 * View graph for the create/edit fragment. Its defaults provide the view model key, the view
 * delegate binder, the content view for the createEdit layout and a subject for list actions.
 */
package com.twitter.channels.crud.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.channels.crud.weaver.CreateEditViewModel
import unnamed.AuthSettingsHolder
import unnamed.ContentViewProviderFactory
import unnamed.CreateEditViewDelegate
import io.reactivex.subjects.PublishSubject
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ListAction
import unnamed.ListsCrudLayouts
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface CreateEditFragmentViewObjectGraph : ViewObjectGraph {
    /**
     * Default bindings for this graph.
     */
    interface CreateEditFragmentDefaults {
        /**
         * Keys CreateEditViewModel with an empty tag and per-instance scope.
         */
        fun createViewModelConfig() =
            AuthSettingsHolder(
                ViewModelKey(CreateEditViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("CreateEdit"),
                ViewBinderScope.Instance
            )

        /**
         * The binder calls factory.create to build the view delegate.
         */
        fun createViewDelegateProvider(
            factory: CreateEditViewDelegate.Factory
        ): ViewBinder7<*, *> = createViewDelegateBinder(factory::create)

        fun createContentViewProvider(factory: ContentViewProviderFactory): ItemHost =
            factory.create(ListsCrudLayouts.createEdit)

        /**
         * Each call makes a new PublishSubject, which sends subscribers only the actions emitted
         * after they subscribe.
         */
        fun createPendingSubject(): PublishSubject<ListAction> = PublishSubject.create()
    }
}
