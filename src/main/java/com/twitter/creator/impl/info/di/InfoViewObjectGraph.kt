/*
 * Dependency graph for the info screen's view layer. Its nested InfoViewProviders supplies
 * bindings through default methods: the content view, the presenter binder, the earnings
 * calculator, and the scope that ties InfoViewModel to the view binder named "Info".
 */
package com.twitter.creator.impl.info.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.info.InfoViewModel
import unnamed.AuService
import unnamed.BusinessInfoPresenter
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.FollowersPercentageCalculator
import unnamed.GraphAnnotation
import unnamed.ImpressionEstimator
import unnamed.ProviderInfo
import unnamed.ViewBinderSpec
import unnamed.ViewFactoryDefaults
import unnamed.ViewHostFactory
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface InfoViewObjectGraph : ViewObjectGraph {

    interface InfoViewProviders {

        fun provideViewFactory(factory: ViewHostFactory): ContentViewProvider {
            return factory.create(ViewFactoryDefaults.content)
        }

        /**
         * Binds the ImpressionEstimator instance under the FollowersPercentageCalculator type.
         * Anything that asks for the calculator receives this same estimator object.
         */
        fun provideSuperFollowsEarning(superFollowsEarning: ImpressionEstimator): FollowersPercentageCalculator {
            return superFollowsEarning
        }

        /**
         * Passes the factory's create method as a function reference, so building the presenter is
         * left to the binder rather than done here.
         */
        fun provideViewDelegate(factory: BusinessInfoPresenter.Factory): ComponentBinding<*, *> {
            return createViewDelegateBinder(presenterFactory = factory::create)
        }

        /**
         * Pairs the InfoViewModel class with the "Info" view binder spec, and sets
         * MemoizedStrategy as its view model strategy.
         */
        fun provideInfoScope(): AuService {
            return AuService(
                providerInfoValue = ProviderInfo(InfoViewModel::class.java, ""),
                viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec(
                    viewBinderName = "Info"
                ),
                viewModelStrategy = ViewModelStrategy.MemoizedStrategy
            )
        }
    }
}
