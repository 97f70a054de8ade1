/*
 * Supplies the broadcast deeplink screen's view wiring: a view model taken from the DataInjector
 * with default host configs, a view-delegate binder built from the delegate factory's create, and
 * a view host that ties these together by key and spec.
 */
package com.twitter.aeromod.broadcast.deeplink.di.view

import com.twitter.aeromod.broadcast.deeplink.BroadcastDeeplinkViewModel
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.BaseViewHost
import unnamed.BroadcastDeeplinkViewDelegate
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewHostConfigs
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface BroadcastDeeplinkViewObjectGraph : ViewObjectGraph {

    interface DeeplinkViewProviders {

        fun provideViewModel(factory: DataInjector) =
            factory.inject(ViewHostConfigs.Default)

        fun provideViewDelegateBinder(
            factory: BroadcastDeeplinkViewDelegate.Factory
        ) = createViewDelegateBinder(factory::create)

        /**
         * The view-model key pairs BroadcastDeeplinkViewModel with an empty string, and the binder
         * spec is named "BroadcastDeeplink" and given global scope.
         */
        fun provideViewHost() = BaseViewHost(
            ViewModelKey(BroadcastDeeplinkViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec("BroadcastDeeplink"),
            ViewBinderScope.Global
        )
    }
}
