/*
 * Declares an annotated view object graph with a nested provider interface. That interface's
 * default method wraps the given ViewHostProvider in a ViewHostContainer and returns it as the
 * ComposeResult.
 */
package com.twitter.aeromod.onboarding.core.location.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ComposeResult
import unnamed.GraphAnnotation
import unnamed.ViewHostContainer
import unnamed.ViewHostProvider

@GraphAnnotation
interface LocationPermissionSubtaskViewObjectGraph : ViewObjectGraph {
    interface LocationPermissionViewProviders {
        fun provideViewHost(provider: ViewHostProvider): ComposeResult = ViewHostContainer.create(provider)
    }
}
