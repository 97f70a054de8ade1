/*
 * Declares the view-scope object graph for the newsletter subscribe sheet. Its module supplies the
 * layout created through the injected DataInjector, a binder built from the view delegate factory,
 * and a ViewConfig that ties NewsletterSubscribeSheetViewModel to a binder spec named for the
 * sheet.
 */
package com.twitter.newsletters.subscription.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.newsletters.subscription.NewsletterSubscribeSheetViewModel
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.LayoutIds
import unnamed.NewsletterSubscribeSheetViewDelegate
import unnamed.ViewConfig
import unnamed.ViewDefinition
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.ViewSpec
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NewsletterSubscribeSheetViewObjectGraph : ViewObjectGraph {
    interface ViewModule {
        fun provideDefaultView(factory: DataInjector): ViewDefinition {
            return factory.create(LayoutIds.newsletterSubscribeSheet)
        }

        fun provideViewDelegateBinding(factory: NewsletterSubscribeSheetViewDelegate.Factory): ViewBinder7<*, *> {
            // The factory's create method is passed as a reference rather than called here, so
            // when delegates get created is left to createViewDelegateBinder.
            return createViewDelegateBinder(factory::create)
        }

        fun provideSheetViewConfig(): ViewConfig =
            ViewConfig(ViewModelKey(NewsletterSubscribeSheetViewModel::class.java, ""), ViewSpec.ViewBinderSpec("NewsletterSubscribeSheet"), ComponentIds.ViewBinderScopeInstance)
    }
}
