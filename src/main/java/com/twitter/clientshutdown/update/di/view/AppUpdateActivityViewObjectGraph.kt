/*
 * Declares a view graph that supplies the activity's content view host.
 */
package com.twitter.clientshutdown.update.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.AppUpdateContentView
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost

@GraphAnnotation
interface AppUpdateActivityViewObjectGraph : ViewObjectGraph {
    interface ContentViewProviders {
        fun provideContentViewProvider(contentViewProviderFactory: DataInjector): ItemHost {
            // Builds the ItemHost by passing the AppUpdateContentView object to the injected
            // DataInjector's create.
            return contentViewProviderFactory.create(AppUpdateContentView)
        }
    }
}
