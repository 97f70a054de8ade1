/*
 * Declares a view object graph whose provider interface wraps a ViewHostProvider in a
 * ViewHostContainer. This matches SelectBannerSubtaskActivity, which casts its view component to
 * ViewHostContainer to reach the host.
 */
package com.twitter.aeromod.onboarding.core.media.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ComposeResult
import unnamed.GraphAnnotation
import unnamed.ViewHostContainer
import unnamed.ViewHostProvider

@GraphAnnotation
interface SelectBannerSubtaskViewObjectGraph : ViewObjectGraph {
    interface SelectBannerViewProviders {
        fun provideViewHost(
            provider: ViewHostProvider
        ): ComposeResult = ViewHostContainer.create(provider)
    }
}
