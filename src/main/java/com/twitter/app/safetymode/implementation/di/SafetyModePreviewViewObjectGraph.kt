/*
 * Supplies view-scope bindings for the safety mode preview: an ItemHost view object from the data
 * injector, and a view binder built from the preview view delegate factory.
 */
package com.twitter.app.safetymode.implementation.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.app.safetymode.implementation.SafetyModePreviewViewDelegate
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.PreviewViewKey
import unnamed.ViewBinder7
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SafetyModePreviewViewObjectGraph : ViewObjectGraph {

    interface BindingDeclarations {

        /**
         * The view object is made by the data injector from PreviewViewKey.instance.
         */
        fun provideViewObject(factory: DataInjector): ItemHost {
            return factory.create(PreviewViewKey.instance)
        }

        fun provideViewDelegateBinding(
            factory: SafetyModePreviewViewDelegate.Factory
        ): ViewBinder7<*, *> {
            // The factory's create method is passed as a function reference instead of being
            // called, so this method makes no delegate itself.
            return createViewDelegateBinder(factory::create)
        }
    }
}
