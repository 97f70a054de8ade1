/*
 * View object graph for the terms screen. Its bindings build the item host for the terms layout, a
 * definition that keys TipJarTermsViewModel to the view binder scope, the view delegate binder,
 * and a link click mapper that sends tapped links to the navigator.
 */
package com.twitter.tipjar.terms.di

import android.app.Activity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.tipjar.terms.TipJarTermsViewModel
import unnamed.AuthSettingsHolder
import unnamed.ClientEventLog
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ImplicitTopicPromptData
import unnamed.ItemHost
import unnamed.Mapper2
import unnamed.TipJarLayouts
import unnamed.TipJarTermsViewDelegate
import unnamed.TweetDetailSource
import unnamed.ViewBinder7
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.WeakContextBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TipJarTermsViewObjectGraph : ViewObjectGraph {

    interface Bindings {
        fun createViewModelProvider(
            factory: DataInjector
        ): ItemHost {
            return factory.create(TipJarLayouts.terms)
        }

        /**
         * Pairs the view model class, under an empty key name, with the "TipJarTerms" binder spec
         * and the view binder scope id.
         */
        fun createViewObjectDefinition() =
            AuthSettingsHolder(
                ViewModelKey(TipJarTermsViewModel::class.java, ""),
                ViewBinderSpec.Base("TipJarTerms"),
                ComponentIds.ViewBinderScopeInstance
            )

        fun bindViewDelegate(factory: TipJarTermsViewDelegate.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * Each mapping ignores its ClientEventLog input and builds fresh prompt data for the
         * activity, whose binder passes a tapped entity's linkUrl to uriNavigator.navigateTo.
         */
        fun createLinkClickListener(
            activity: Activity,
            uriNavigator: TweetDetailSource
        ): Mapper2<ClientEventLog, ImplicitTopicPromptData> = Mapper2 {
            ImplicitTopicPromptData.builder(activity).build(
                WeakContextBinder.create(activity) { textEntity ->
                    uriNavigator.navigateTo(textEntity.linkUrl)
                }
            )
        }
    }
}
