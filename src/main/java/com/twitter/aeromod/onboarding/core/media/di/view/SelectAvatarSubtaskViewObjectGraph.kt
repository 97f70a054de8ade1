/*
 * Declares a view object graph that exposes the AvatarPickerResultHandler to which
 * SelectAvatarSubtaskActivity forwards activity results. It also provides the view host by
 * wrapping a ViewHostProvider in a ViewHostContainer.
 */
package com.twitter.aeromod.onboarding.core.media.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.AvatarPickerResultHandler
import unnamed.ComposeResult
import unnamed.GraphAnnotation
import unnamed.ViewHostContainer
import unnamed.ViewHostProvider

@GraphAnnotation
interface SelectAvatarSubtaskViewObjectGraph : ViewObjectGraph {
    fun getActivityResultHandler(): AvatarPickerResultHandler

    interface SelectAvatarViewProviders {
        fun provideViewHost(
            provider: ViewHostProvider
        ): ComposeResult = ViewHostContainer.create(provider)
    }
}
