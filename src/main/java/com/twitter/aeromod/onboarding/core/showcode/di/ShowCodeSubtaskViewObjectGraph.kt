/*
 * Gives the QR and text show-code screens one view graph, whose only provider wraps the ItemHost
 * in a ComposeResult.
 */
package com.twitter.aeromod.onboarding.core.showcode.di

import com.twitter.app.common.inject.view.ViewObjectGraph

import unnamed.ComposeResult
import unnamed.ComposeResultFactory
import unnamed.GraphAnnotation
import unnamed.ItemHost

/**
 * Object graph for the
 * [com.twitter.aeromod.onboarding.core.showcode.ShowQrCodeSubtaskActivity] and
 * [com.twitter.aeromod.onboarding.core.showcode.ShowTextCodeSubtaskActivity].
 */
@GraphAnnotation
interface ShowCodeSubtaskViewObjectGraph : ViewObjectGraph {
    interface ShowCodeViewModule {

        /**
         * The received ItemHost goes straight to ComposeResultFactory.create, with nothing else
         * configured.
         */
        fun provideDispatcherHost(provider: ItemHost): ComposeResult =
            ComposeResultFactory.create(provider)
    }
}
