/*
 * View object graph for the tip jar main package. Its bindings supply a view delegate binder built
 * from the delegate factory's create method, and an item host that the injector creates for the
 * main tip jar layout.
 */
package com.twitter.tipjar.main.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.TipJarLayouts
import unnamed.TipJarViewDelegate
import unnamed.ViewBinder7
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TipJarViewObjectGraph : ViewObjectGraph {

    interface Bindings {

        fun bindViewDelegate(factory: TipJarViewDelegate.Factory): ViewBinder7<*, *> {
            return createViewDelegateBinder(factory::create)
        }

        fun createViewModel(factory: DataInjector): ItemHost {
            return factory.create(TipJarLayouts.main)
        }
    }
}
