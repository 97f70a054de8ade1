/*
 * Supplies view-scope bindings for the sensitive media activity: an ItemHost from the data
 * injector keyed by SensitiveViewKey.instance, and a view binder built from the
 * SensitiveMediaViewDelegate factory.
 */
package com.twitter.app.sensitivemedia

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.SensitiveViewKey
import unnamed.ViewBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SensitiveMediaActivityViewObjectGraph : ViewObjectGraph {

    interface BindingDeclarations {

        fun provideViewObject(factory: DataInjector): ItemHost {
            // This calls provide, whereas the safety mode preview graph calls create on the same
            // injector type.
            return factory.provide(SensitiveViewKey.instance)
        }

        fun provideViewDelegateBinding(
            factory: SensitiveMediaViewDelegate.Factory
        ): ViewBinder<*, *> {
            return createViewDelegateBinder(factory::create)
        }
    }
}
