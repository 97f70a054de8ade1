package com.twitter.app.safetymode.implementation.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.app.safetymode.implementation.SafetyModePreviewViewDelegate
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.PreviewViewKey
import unnamed.ViewBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SafetyModePreviewViewObjectGraph : ViewObjectGraph {

    interface BindingDeclarations {

        /**
         * The view object is looked up in the data injector under PreviewViewKey.instance.
         */
        fun provideViewObject(factory: DataInjector): ItemHost {
            return factory.provide(PreviewViewKey.instance)
        }

        fun provideViewDelegateBinding(
            factory: SafetyModePreviewViewDelegate.Factory
        ): ViewBinder<*, *> {
            // The binder gets the factory's create method by reference, not a delegate that is
            // already built.
            return createViewDelegateBinder(factory::create)
        }
    }
}
