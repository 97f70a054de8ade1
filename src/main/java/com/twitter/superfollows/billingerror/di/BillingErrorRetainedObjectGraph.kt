/*
 * Declares the dependency graphs for the billing error screen. The outer retained graph's args
 * module decodes the launching intent's extras into BillingErrorContentViewArgs. The nested view
 * graph's module supplies the content view host built from the billing error layout, a binder
 * wrapping the view delegate factory, and a binding record for BillingErrorViewModel.
 */
package com.twitter.superfollows.billingerror.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.superfollows.billingerror.BillingErrorContentViewArgs
import com.twitter.superfollows.billingerror.BillingErrorViewModel
import unnamed.ArgsDecoder
import unnamed.AuthSettingsHolder
import unnamed.BillingErrorViewDelegate
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.IntentArgs2
import unnamed.ItemHost
import unnamed.LayoutRes
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface BillingErrorRetainedObjectGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface BillingErrorViewObjectGraph: ViewObjectGraph {

        interface ViewModelModule {
            /**
             * The injected DataInjector does the building; this method only picks the layout
             * resource.
             */
            fun providesContentViewFactory(
                factory: DataInjector
            ): ItemHost = factory.create(LayoutRes.billingError)

            fun providesBillingErrorViewDelegateFactory(
                factory: BillingErrorViewDelegate.Factory
            ) = createViewDelegateBinder(
                factory::create
            )

            /**
             * Pairs the view model class, under an empty-string key, with a spec named
             * "BillingError" and the default binder scope.
             */
            fun providesRetainedBindingSet(): AuthSettingsHolder {
                val scope = ViewBinderScope.Default
                return AuthSettingsHolder(
                    ViewModelKey(BillingErrorViewModel::class.java, ""),
                    ViewBinderSpec.BaseViewBinderSpec("BillingError"),
                    scope
                )
            }
        }
    }

    interface RetainedArgsModule {
      fun providesBillingErrorArgs(
        retainedArguments: IntentArgs2
      ): BillingErrorContentViewArgs {
        // If decoding yields null, the !! throws NullPointerException here instead of handing null
        // to consumers of the args.
        return ArgsDecoder.decode(
          retainedArguments.intent.extras,
          BillingErrorContentViewArgs::class.java
        )!!
      }
    }
}
